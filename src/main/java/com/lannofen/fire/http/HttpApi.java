/*
 * Declares the server endpoints as Retrofit methods. Each one POSTs form-encoded fields, or for
 * upload a single multipart part, and returns an RxJava Observable of an HttpResponse that wraps
 * the typed payload. Paths begin with a slash, so they resolve from the root of the base URL's
 * host. The /index paths handle sources and orders, keyed by a source id or a username, and the
 * /fire paths handle accounts, user info and file upload. A call is sent only once its Observable
 * is subscribed, for example by an HttpObserver.
 */
package com.lannofen.fire.http;

import com.lannofen.fire.bean.EmptyBean;
import com.lannofen.fire.bean.FileBean;
import com.lannofen.fire.bean.SourceBean;
import com.lannofen.fire.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface HttpApi {
    @FormUrlEncoded
    @POST("/index/index/alllist")
    Observable<HttpResponse<List<SourceBean>>> allSource(@Field("username") String username);

    @FormUrlEncoded
    @POST("/index/index/loding")
    Observable<HttpResponse<String>> load(@Field("id") String id);

    @FormUrlEncoded
    @POST("/index/index/unloding")
    Observable<HttpResponse<String>> unload(@Field("id") String id);

    @FormUrlEncoded
    @POST("/index/index/addOrder")
    Observable<HttpResponse<String>> addOrder(@Field("id") String id);


    @FormUrlEncoded
    @POST("/index/index/cancel")
    Observable<HttpResponse<String>> cancel(@Field("id") String id);

    @FormUrlEncoded
    @POST("/index/index/getOrderDesc")
    Observable<HttpResponse<SourceBean>> getOrderDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("/index/index/notice")
    Observable<HttpResponse<String>> notice(@Field("id") String id);

    @FormUrlEncoded
    @POST("/index/index/getOrderList")
    Observable<HttpResponse<List<SourceBean>>> getOrderList(@Field("username") String username);

    @FormUrlEncoded
    @POST("/index/login/doLogin")
    Observable<HttpResponse<String>> login(@Field("username") String username,@Field("password") String password);


    @FormUrlEncoded
    @POST("/fire/user/sendVCode.do")
    Observable<HttpResponse<EmptyBean>> sendVerificationCode(@Field("mobile") String phone);

    @FormUrlEncoded
    @POST("/fire/user/register.do")
    Observable<HttpResponse<EmptyBean>> register(@Field("mobile") String phone, @Field("vCode") String vCode, @Field("password") String password);

    @FormUrlEncoded
    @POST("/fire/user/forget.do")
    Observable<HttpResponse<EmptyBean>> forget(@Field("mobile") String phone, @Field("vCode") String vCode, @Field("password") String password);

    @FormUrlEncoded
    @POST("/fire/user/userInfo.do")
    Observable<HttpResponse<UserInfoBean>> requestUserInfo(@Field("empty") String empty);

    @FormUrlEncoded
    @POST("/fire/user/modifyNickname.do")
    Observable<HttpResponse<EmptyBean>> modifyNickname(@Field("nickname") String nickname);

    @Multipart
    @POST("/fire/file/uploadFile.do")
    Observable<HttpResponse<FileBean>> upload(@Part MultipartBody.Part file);

}
