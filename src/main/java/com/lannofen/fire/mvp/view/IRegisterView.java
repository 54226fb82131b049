/*
 * IView contract with callbacks for code-send success, code-send failure and registration success.
 */
package com.lannofen.fire.mvp.view;

public interface IRegisterView extends IView {
    void sendVCodeSuccess();

    void sendVCodeFail();

    void registerSuccess();
}
