package com.lannofen.fire.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannofen.fire.R;
import com.lannofen.fire.base.BaseMvpActivity;
import com.lannofen.fire.mvp.presenter.RegisterPresenter;
import com.lannofen.fire.mvp.view.IRegisterView;
import com.lannofen.fire.util.RxUtil;

import io.reactivex.disposables.Disposable;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements IRegisterView {

    @BindView(R.id.et_mobile)
    EditText et_mobile;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.btn_code)
    Button btn_code;

    private Disposable countdown;

    @Override
    protected void init() {
        setTitle("注册");
    }

    @OnClick({R.id.btn_code, R.id.btn_commit})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code:
                // Usable again on sendVCodeFail, or when the countdown ends.
                btn_code.setEnabled(false);
                presenter.sendVerificationCode(et_mobile.getText().toString());
                break;
            case R.id.btn_commit:
                presenter.register(et_mobile.getText().toString(), et_code.getText().toString(), et_password.getText().toString());
                break;
        }
    }

    @Override
    public void sendVCodeSuccess() {
        countdown = RxUtil.interval(1000, 60, number -> {
            long left = 59 - number;
            if (left > 0) {
                btn_code.setText(left + "s");
            } else {
                sendVCodeFail();
            }
        });
    }

    @Override
    public void sendVCodeFail() {
        btn_code.setEnabled(true);
        btn_code.setText("获取验证码");
    }

    @Override
    public void registerSuccess() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (countdown != null) {
            countdown.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }
}
