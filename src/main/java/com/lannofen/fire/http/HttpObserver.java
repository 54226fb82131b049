package com.lannofen.fire.http;

import android.content.Intent;

import com.lannofen.fire.app.App;
import com.lannofen.fire.user.User;
import com.lannofen.fire.util.RxUtil;

import io.reactivex.observers.DisposableObserver;

/**
 * Base observer for HTTP calls. Subclasses implement onSuccess, which receives every emitted
 * value, and onError. After onSuccess, a token-invalid HttpResponse logs out a logged-in user and
 * sends a broadcast 500 ms later.
 */
public abstract class HttpObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        // onSuccess runs before the token check, so subclasses see the response even when it leads
        // to logout.
        onSuccess(t);
        if (t instanceof HttpResponse && ((HttpResponse<?>) t).getCode() == R_CODE.R_CODE_USER_TOKEN_INVALID) {
            //用户Token失效时退出登录并发送广播
            if (User.getInstance().isLogin()) {
                User.getInstance().exit();
                RxUtil.timer(500L, aLong -> App.getContext().sendBroadcast(new Intent(App.TOKEN_INVALID_ACTION)));
            }

        }
    }


    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(T result);
}
