/*
 * Validates registration input before anything reaches the network, sending a verification-code
 * request or a registration request only after the fields pass the Regex checks. Rejected input
 * and server failures both end in showMessage. The code-request path also calls sendVCodeFail on
 * every failure, so the view receives exactly one of sendVCodeSuccess or sendVCodeFail per call.
 */
package com.lannofen.fire.mvp.presenter;

import android.text.TextUtils;

import com.lannofen.fire.bean.EmptyBean;
import com.lannofen.fire.http.HttpObserver;
import com.lannofen.fire.http.HttpResponse;
import com.lannofen.fire.http.R_CODE;
import com.lannofen.fire.mvp.view.IRegisterView;
import com.lannofen.fire.util.Regex;
import com.lannofen.fire.util.RxUtil;

public class RegisterPresenter extends BasePresenter<IRegisterView> {

    public void sendVerificationCode(String phone) {
        // An invalid phone short-circuits to the else branch, with no loading indicator and no
        // request.
        if (Regex.isMobile(phone)) {
            view.showLoading(false);
            disposables.add(coreModel.sendVerificationCode(phone)
                .compose(RxUtil.io_main())
                .subscribeWith(new HttpObserver<HttpResponse<EmptyBean>>() {
                    @Override
                    public void onSuccess(HttpResponse<EmptyBean> emptyBeanHttpResponse) {
                        view.hideLoading();
                        if (emptyBeanHttpResponse.getCode() == R_CODE.R_CODE_SUCCESS) {
                            view.sendVCodeSuccess();
                        } else {
                            view.showMessage(emptyBeanHttpResponse.getMessage());
                            view.sendVCodeFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showNetErrMessage();
                        view.sendVCodeFail();
                    }
                }));
        } else {
            view.showMessage("请输入正确的手机号");
            view.sendVCodeFail();
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one message is shown;
     * each field is tested first for emptiness, then for format. For example, an empty phone gives
     * the empty-phone message even when the code and password are also bad.
     */
    public void register(String phone, String vCode, String password) {
        if (TextUtils.isEmpty(phone)) {
            view.showMessage("手机号不能为空");
        } else if (!Regex.isMobile(phone)) {
            view.showMessage("请输入正确的手机号");
        } else if (TextUtils.isEmpty(vCode)) {
            view.showMessage("验证码不能为空");
        } else if (!Regex.isVCode(vCode)) {
            view.showMessage("请输入正确的验证码");
        } else if (TextUtils.isEmpty(password)) {
            view.showMessage("密码不能为空");
        } else if (!Regex.isPassword(password)) {
            view.showMessage("请输入6-8位字母或数据密码");
        } else {
            // Reached only when all six checks pass.
            view.showLoading(false);
            disposables.add(coreModel.register(phone, vCode, password)
                    .compose(RxUtil.io_main())
                    .subscribeWith(new HttpObserver<HttpResponse<EmptyBean>>() {
                        @Override
                        public void onSuccess(HttpResponse<EmptyBean> emptyBeanHttpResponse) {
                            view.hideLoading();
                            if (emptyBeanHttpResponse.getCode() == R_CODE.R_CODE_SUCCESS) {
                                view.registerSuccess();
                            } else {
                                // A non-success code only shows the server message;
                                // registerSuccess is not called.
                                view.showMessage(emptyBeanHttpResponse.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoading();
                            view.showNetErrMessage();
                        }
                    }));
        }
    }
}
