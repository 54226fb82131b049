/*
 * Collects a mobile number, a verification code and a password, and leaves both requests to
 * subclasses through sendVerificationCode and commit. A tap on the code button disables it and
 * asks for a code. The subclass then calls sendVCodeSuccess, which starts a once-a-second
 * countdown on the button text, or sendVCodeFail, which enables the button again. The countdown's
 * Disposable is the only state shared between calls, and onDestroy disposes it so that no later
 * tick touches the button.
 */
package com.lannofen.fire.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannofen.fire.R;
import com.lannofen.fire.base.BaseMvpActivity;
import com.lannofen.fire.mvp.presenter.BasePresenter;
import com.lannofen.fire.util.RxUtil;

import io.reactivex.disposables.Disposable;

/**
 * Mobile, verification code and password, with a get-code button that counts down 60 s after a
 * code is sent. RegisterActivity and ForgetActivity differ only in the requests they make.
 */
public abstract class VCodeActivity<T extends BasePresenter> extends BaseMvpActivity<T> {

    @BindView(R.id.et_mobile)
    EditText et_mobile;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.btn_code)
    Button btn_code;

    private Disposable countdown;

    @OnClick({R.id.btn_code, R.id.btn_commit})
    void onClick(View v) {
        String mobile = et_mobile.getText().toString();
        switch (v.getId()) {
            case R.id.btn_code:
                // Usable again on sendVCodeFail, or when the countdown ends.
                btn_code.setEnabled(false);
                sendVerificationCode(mobile);
                break;
            case R.id.btn_commit:
                commit(mobile, et_code.getText().toString(), et_password.getText().toString());
                break;
        }
    }

    protected abstract void sendVerificationCode(String mobile);

    protected abstract void commit(String mobile, String vCode, String password);

    public void sendVCodeSuccess() {
        // RxUtil.interval is called with a period of 1000 and a count of 60, and left = 59 -
        // number. Number 1 shows 58s and number 58 shows 1s. Number 59 gives 0, which resets the
        // button through sendVCodeFail instead of showing 0s.
        countdown = RxUtil.interval(1000, 60, number -> {
            long left = 59 - number;
            if (left > 0) {
                btn_code.setText(left + "s");
            } else {
                sendVCodeFail();
            }
        });
    }

    public void sendVCodeFail() {
        btn_code.setEnabled(true);
        btn_code.setText("获取验证码");
    }

    @Override
    protected void onDestroy() {
        // countdown stays null until a code has been sent successfully, so it can be null here.
        if (countdown != null) {
            countdown.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        // Both subclasses use this one layout, so it must hold every required id bound for this
        // class, btn_commit included.
        return R.layout.activity_register;
    }
}
