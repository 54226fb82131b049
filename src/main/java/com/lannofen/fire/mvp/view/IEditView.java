/*
 * IView contract plus one no-argument callback, updateUserSuccess, carrying no data.
 */
package com.lannofen.fire.mvp.view;

public interface IEditView extends IView {
    void updateUserSuccess();
}
