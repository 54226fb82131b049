/*
 * Base contract that every screen interface here extends, covering content, empty and error
 * states, loading and messages.
 */
package com.lannofen.fire.mvp.view;

public interface IView {
    void showContentView();

    void showEmptyView();

    void showErrorView();

    void showNetErrMessage();

    void showLoading(boolean cancelable);

    void hideLoading();

    void showMessage(String message);
}
