/*
 * IView contract plus one no-argument callback, cancelSuccess, carrying no data.
 */
package com.lannofen.fire.mvp.view;

public interface ICancelView extends IView {
    void cancelSuccess();
}
