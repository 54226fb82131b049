/*
 * Signs the user in: login checks that both fields are non-empty, sends them through
 * CoreModel.login, and on a success code stores credentials on the shared User before notifying
 * the view.
 */
package com.lannofen.fire.mvp.presenter;

import android.text.TextUtils;

import com.lannofen.fire.http.HttpObserver;
import com.lannofen.fire.http.HttpResponse;
import com.lannofen.fire.http.R_CODE;
import com.lannofen.fire.mvp.view.ILoginView;
import com.lannofen.fire.user.User;
import com.lannofen.fire.util.RxUtil;

/**
 * 登录界面处理
 */
public class LoginPresenter extends BasePresenter<ILoginView> {

    public void login(String account, String password) {
        // Only emptiness is checked here; account and password formats are left to the server.
        if (TextUtils.isEmpty(account)) {
            view.showMessage("账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.showMessage("密码不能为空");
            return;
        }
        view.showLoading(false);
        disposables.add(coreModel.login(account, password).compose(RxUtil.io_main()).subscribeWith(
                new HttpObserver<HttpResponse<String>>() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        view.hideLoading();
                        if (response.getCode() == R_CODE.R_CODE_SUCCESS) {
                            //todo 存储token 存储userId
                            User.getInstance().setToken("ofgpoksdjgposjgsdfgsdg");
                            User.getInstance().setUserId("sojfgksjdfksjdfkhs;kldf");

                            // User is updated before loginSuccess, so anything the view opens next
                            // can already read the stored values.
                            view.loginSuccess();
                        } else {
                            view.showMessage(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request leaves User unchanged.
                        view.hideLoading();
                        view.showNetErrMessage();
                    }
                })
        );
    }

}
