/*
 * IView contract plus one no-argument callback, unloadSuccess, carrying no data.
 */
package com.lannofen.fire.mvp.view;

public interface IUnloadView extends IView {
    void unloadSuccess();
}
