/*
 * Class with no fields or methods of its own beyond Object's.
 */
package com.lannofen.fire.bean;

public class EmptyBean {

}
