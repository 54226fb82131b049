/*
 * Signs the user in with account and password and leads on to registration or password reset. One
 * click handler serves the login button and both links. The screen closes once the presenter
 * reports a successful login.
 */
package com.lannofen.fire.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannofen.fire.R;
import com.lannofen.fire.base.BaseMvpActivity;
import com.lannofen.fire.mvp.presenter.LoginPresenter;
import com.lannofen.fire.mvp.view.ILoginView;

/**
 * 登录界面
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements ILoginView {

    @BindView(R.id.et_account)
    EditText et_account;

    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.btn_login)
    Button btn_login;

    @Override
    protected void init() {
        setTitle("登录");
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forget})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // The field text goes to the presenter as typed, with no trimming here.
                presenter.login(et_account.getText().toString(), et_password.getText().toString());
                break;
            case R.id.tv_register:
                // Registration and reset open on top, so this login screen is back in front when
                // they finish.
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
        }
    }

    @Override
    public void loginSuccess() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }
}
