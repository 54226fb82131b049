/*
 * IView contract plus a no-argument loginSuccess callback, matching IHomeView's shape.
 */
package com.lannofen.fire.mvp.view;

public interface ILoginView extends IView {
    void loginSuccess();
}
