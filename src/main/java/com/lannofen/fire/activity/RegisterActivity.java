/*
 * Registers a new account through the hooks VCodeActivity declares. sendVerificationCode hands the
 * mobile to RegisterPresenter and commit hands over mobile, code and password. The screen closes
 * once the presenter reports that registration succeeded.
 */
package com.lannofen.fire.activity;

import com.lannofen.fire.mvp.presenter.RegisterPresenter;
import com.lannofen.fire.mvp.view.IRegisterView;

/**
 * 注册界面
 */
public class RegisterActivity extends VCodeActivity<RegisterPresenter> implements IRegisterView {

    @Override
    protected void init() {
        setTitle("注册");
    }

    @Override
    protected void sendVerificationCode(String mobile) {
        presenter.sendVerificationCode(mobile);
    }

    @Override
    protected void commit(String mobile, String vCode, String password) {
        presenter.register(mobile, vCode, password);
    }

    @Override
    public void registerSuccess() {
        finish();
    }
}
