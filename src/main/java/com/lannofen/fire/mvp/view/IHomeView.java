/*
 * IView contract plus loginSuccess, the same single-callback shape as ILoginView.
 */
package com.lannofen.fire.mvp.view;

public interface IHomeView extends IView {
    void loginSuccess();
}
