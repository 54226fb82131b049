/*
 * Marker contract that adds nothing to IView, so implementers supply only its state methods.
 */
package com.lannofen.fire.mvp.view;

public interface IMainView extends IView {
}
