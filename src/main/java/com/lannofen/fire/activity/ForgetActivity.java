/*
 * Resets a forgotten password through the hooks VCodeActivity declares. sendVerificationCode
 * passes the mobile to ForgetPresenter, commit passes mobile, code and new password, and the
 * screen closes when the presenter reports success.
 */
package com.lannofen.fire.activity;

import com.lannofen.fire.mvp.presenter.ForgetPresenter;
import com.lannofen.fire.mvp.view.IForgetView;

/**
 * 忘记密码界面
 */
public class ForgetActivity extends VCodeActivity<ForgetPresenter> implements IForgetView {

    @Override
    protected void init() {
        setTitle("找回密码");
    }

    @Override
    protected void sendVerificationCode(String mobile) {
        presenter.sendVerificationCode(mobile);
    }

    @Override
    protected void commit(String mobile, String vCode, String password) {
        presenter.forget(mobile, vCode, password);
    }

    @Override
    public void commitSuccess() {
        finish();
    }
}
