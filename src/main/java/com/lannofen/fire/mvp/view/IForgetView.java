/*
 * IView contract with three no-argument outcome callbacks, two for sending the code and one for
 * commit.
 */
package com.lannofen.fire.mvp.view;

public interface IForgetView extends IView {
    void sendVCodeSuccess();

    void sendVCodeFail();

    void commitSuccess();
}
