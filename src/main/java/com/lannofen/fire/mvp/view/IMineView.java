/*
 * IView contract plus one no-argument callback, resetLogin, carrying no data.
 */
package com.lannofen.fire.mvp.view;

public interface IMineView extends IView {
    void resetLogin();
}
