/*
 * Data layer that presenters call to reach the server. Each method looks up the HttpApi through
 * the HttpManager singleton at call time and returns that API's Observable without subscribing to
 * it. Threading and subscription are left to the caller; in the presenters that means
 * compose(RxUtil.io_main()) followed by subscribeWith. Only upload does work of its own, turning a
 * local file path into a multipart part before the call.
 */
package com.lannofen.fire.mvp.model;

import com.lannofen.fire.bean.EmptyBean;
import com.lannofen.fire.bean.FileBean;
import com.lannofen.fire.bean.SourceBean;
import com.lannofen.fire.bean.UserInfoBean;
import com.lannofen.fire.http.HttpManager;
import com.lannofen.fire.http.HttpResponse;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CoreModel {

    public Observable<HttpResponse<String>> login(String account, String password) {
        return HttpManager.getInstance().getHttpApi().login(account, password);
    }

    /**
     * The presenters shown pass an empty string for workArea.
     */
    public Observable<HttpResponse<List<SourceBean>>> allSource(String workArea) {
        return HttpManager.getInstance().getHttpApi().allSource(workArea);
    }

    /**
     * BillPresenter calls this with an empty status.
     */
    public Observable<HttpResponse<List<SourceBean>>> getOrderList(String status) {
        return HttpManager.getInstance().getHttpApi().getOrderList(status);
    }

    public Observable<HttpResponse<String>> addOrder(String id) {
        return HttpManager.getInstance().getHttpApi().addOrder(id);
    }

    public Observable<HttpResponse<SourceBean>> getOrderDetail(String orderId) {
        return HttpManager.getInstance().getHttpApi().getOrderDetail(orderId);
    }

    public Observable<HttpResponse<String>> load(String id) {
        return HttpManager.getInstance().getHttpApi().load(id);
    }

    public Observable<HttpResponse<String>> unload(String id) {
        return HttpManager.getInstance().getHttpApi().unload(id);
    }

    public Observable<HttpResponse<String>> notice(String id) {
        return HttpManager.getInstance().getHttpApi().notice(id);
    }

    public Observable<HttpResponse<String>> cancel(String id) {
        return HttpManager.getInstance().getHttpApi().cancel(id);
    }

    public Observable<HttpResponse<EmptyBean>> sendVerificationCode(String mobile) {
        return HttpManager.getInstance().getHttpApi().sendVerificationCode(mobile);
    }

    public Observable<HttpResponse<EmptyBean>> register(String mobile, String verificationCode, String password) {
        return HttpManager.getInstance().getHttpApi().register(mobile, verificationCode, password);
    }

    public Observable<HttpResponse<EmptyBean>> forget(String mobile, String verificationCode, String password) {
        return HttpManager.getInstance().getHttpApi().forget(mobile, verificationCode, password);
    }

    public Observable<HttpResponse<UserInfoBean>> requestUserInfo() {
        // The API parameter is filled with the fixed text "empty", so callers supply no argument.
        return HttpManager.getInstance().getHttpApi().requestUserInfo("empty");
    }

    public Observable<HttpResponse<FileBean>> upload(String path) {
        File file = new File(path);
        // The whole file becomes the request body with media type multipart/form-data. The path is
        // not checked for existence here; EditPresenter only rejects an empty path.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Sent under form field "file" with the file's own name, so "/sdcard/a.jpg" is sent with
        // the filename "a.jpg".
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return HttpManager.getInstance().getHttpApi().upload(body);
    }

    public Observable<HttpResponse<EmptyBean>> modifyNickname(String nickname) {
        return HttpManager.getInstance().getHttpApi().modifyNickname(nickname);
    }

}
