/*
 * Drives the profile edit screen. getEditBeans supplies the two row labels; upload and
 * updateNickname validate input, call the server, copy the accepted value into the shared User,
 * and then tell the view with updateUserSuccess.
 */
package com.lannofen.fire.mvp.presenter;

import android.text.TextUtils;

import com.lannofen.fire.bean.EditBean;
import com.lannofen.fire.bean.EmptyBean;
import com.lannofen.fire.bean.FileBean;
import com.lannofen.fire.http.HttpObserver;
import com.lannofen.fire.http.HttpResponse;
import com.lannofen.fire.http.R_CODE;
import com.lannofen.fire.mvp.view.IEditView;
import com.lannofen.fire.user.User;
import com.lannofen.fire.util.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class EditPresenter extends BasePresenter<IEditView> {

    /**
     * Returns a new list each call, with the avatar row at index 0 and the nickname row at index
     * 1.
     */
    public List<EditBean> getEditBeans() {
        List<EditBean> beans = new ArrayList<>();

        EditBean icon = new EditBean();
        icon.setText("头像");

        EditBean nickname = new EditBean();
        nickname.setText("昵称");

        beans.add(icon);
        beans.add(nickname);

        return beans;
    }

    public void upload(String path) {
        // A null or empty path shows the avatar upload failure message and sends nothing.
        if (TextUtils.isEmpty(path)) {
            view.showMessage("头像上传失败");
            return;
        }
        view.showLoading(false);
        disposables.add(coreModel.upload(path).compose(RxUtil.io_main()).subscribeWith(
                new HttpObserver<HttpResponse<FileBean>>() {
                    @Override
                    public void onSuccess(HttpResponse<FileBean> response) {
                        view.hideLoading();
                        if (response.getCode() == R_CODE.R_CODE_SUCCESS) {
                            //存储头像路径到本地
                            String url = response.getData().getUrl();
                            // The local User is updated only after the server accepts, storing the
                            // URL the server returned rather than the local path.
                            User.getInstance().setHeadIcon(url);
                            view.updateUserSuccess();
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

    public void updateNickname(String nickname) {
        // A null or empty nickname shows a prompt to enter a valid nickname and sends nothing.
        if (TextUtils.isEmpty(nickname)) {
            view.showMessage("请输入有效昵称");
            return;
        }
        view.showLoading(false);
        disposables.add(coreModel.modifyNickname(nickname).compose(RxUtil.io_main()).subscribeWith(
                new HttpObserver<HttpResponse<EmptyBean>>() {
                    @Override
                    public void onSuccess(HttpResponse<EmptyBean> response) {
                        view.hideLoading();
                        if (response.getCode() == R_CODE.R_CODE_SUCCESS) {
                            // The nickname is saved locally only once the server confirms, so a
                            // rejected change never reaches User.
                            User.getInstance().setNickname(nickname);
                            view.updateUserSuccess();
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
