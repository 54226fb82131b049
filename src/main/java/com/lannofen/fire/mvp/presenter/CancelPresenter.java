/*
 * Sends one order cancellation and reports the outcome to the view.
 */
package com.lannofen.fire.mvp.presenter;

import com.lannofen.fire.http.HttpObserver;
import com.lannofen.fire.http.HttpResponse;
import com.lannofen.fire.http.R_CODE;
import com.lannofen.fire.mvp.view.ICancelView;
import com.lannofen.fire.util.RxUtil;

/**
 * 取消订单界面处理
 */
public class CancelPresenter extends BasePresenter<ICancelView> {

    public void cancel(String orderId) {
        // Action calls in these presenters pass false to showLoading, while list loads pass true.
        view.showLoading(false);
        disposables.add(coreModel.cancel(orderId).compose(RxUtil.io_main()).subscribeWith(
                new HttpObserver<HttpResponse<String>>() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        view.hideLoading();
                        if (response.getCode() == R_CODE.R_CODE_SUCCESS) {
                            // cancelSuccess runs only when the server returns the success code.
                            view.cancelSuccess();
                        } else {
                            view.showMessage(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // On failure the view only hides loading and shows the network message; it
                        // is not told that the cancel failed.
                        view.showNetErrMessage();
                    }
                })
        );
    }

}
