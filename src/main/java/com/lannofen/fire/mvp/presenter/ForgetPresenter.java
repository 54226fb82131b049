/*
 * Handles the password reset screen in two steps: sendVerificationCode asks the server to text a
 * code, then forget submits mobile, code and new password after local checks. Both steps report
 * through the view, and the first step also signals success or failure to the view explicitly.
 */
package com.lannofen.fire.mvp.presenter;

import android.text.TextUtils;

import com.lannofen.fire.bean.EmptyBean;
import com.lannofen.fire.http.HttpObserver;
import com.lannofen.fire.http.HttpResponse;
import com.lannofen.fire.http.R_CODE;
import com.lannofen.fire.mvp.view.IForgetView;
import com.lannofen.fire.util.Regex;
import com.lannofen.fire.util.RxUtil;

/**
 * 修改密码界面处理
 */
public class ForgetPresenter extends BasePresenter<IForgetView> {

    public void sendVerificationCode(String mobile) {
        // An invalid mobile number never reaches the server.
        if (Regex.isMobile(mobile)) {
            view.showLoading(false);
            disposables.add(coreModel.sendVerificationCode(mobile).compose(RxUtil.io_main()).subscribeWith(
                    new HttpObserver<HttpResponse<EmptyBean>>() {
                        @Override
                        public void onSuccess(HttpResponse<EmptyBean> response) {
                            view.hideLoading();
                            if (response.getCode() == R_CODE.R_CODE_SUCCESS) {
                                view.sendVCodeSuccess();
                            } else {
                                view.showMessage(response.getMessage());
                                // sendVCodeFail is called on all three failure paths (bad number,
                                // server refusal, network error), and sendVCodeSuccess only after
                                // a success code.
                                view.sendVCodeFail();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoading();
                            view.showNetErrMessage();
                            view.sendVCodeFail();
                        }
                    })
            );
        } else {
            view.showMessage("请输入正确的手机号");
            view.sendVCodeFail();
        }
    }

    /**
     * Checks run in a fixed order and the first failure wins. For example, with a valid mobile and
     * an empty vCode, the code-empty message is shown and password is never examined.
     */
    public void forget(String mobile, String vCode, String password) {
        // The emptiness check comes before each Regex check, so an empty field gets the "cannot be
        // empty" message rather than the format one.
        if (TextUtils.isEmpty(mobile)) {
            view.showMessage("手机号不能为空");
            return;
        }
        if (!Regex.isMobile(mobile)) {
            view.showMessage("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(vCode)) {
            view.showMessage("验证码不能为空");
            return;
        }
        if (!Regex.isVCode(vCode)) {
            view.showMessage("请输入正确的验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.showMessage("密码不能为空");
            return;
        }
        if (!Regex.isPassword(password)) {
            view.showMessage("请输入6-8位字母或数据密码");
            return;
        }
        // The request starts only after all six checks pass.
        view.showLoading(false);
        disposables.add(coreModel.forget(mobile, vCode, password).compose(RxUtil.io_main()).subscribeWith(
                new HttpObserver<HttpResponse<EmptyBean>>() {
                    @Override
                    public void onSuccess(HttpResponse<EmptyBean> response) {
                        view.hideLoading();
                        if (response.getCode() == R_CODE.R_CODE_SUCCESS) {
                            // commitSuccess is called only for the success code; other codes show
                            // the server message.
                            view.commitSuccess();
                        } else {
                            view.showMessage(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showNetErrMessage();
                    }
                })
        );
    }

}
