/*
 * A plain holder for a single text value, with a getter and setter.
 */
package com.lannofen.fire.bean;

public class EditBean {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
