/*
 * Sends the unload action for an order id and reports the outcome: unloadSuccess on the success
 * code, the server's message on any other code, and the network-error message on a thrown error.
 * The loading indicator is hidden first in each case.
 */
package com.lannofen.fire.mvp.presenter;

import com.lannofen.fire.http.HttpObserver;
import com.lannofen.fire.http.HttpResponse;
import com.lannofen.fire.http.R_CODE;
import com.lannofen.fire.mvp.view.IUnloadView;
import com.lannofen.fire.util.RxUtil;

public class UnloadPresenter extends BasePresenter<IUnloadView> {


    /**
     * Unlike OrderPresenter.unload, this takes the id already as a string and updates no bean; the
     * view learns the result only through its callbacks.
     */
    public void unload(String orderId) {
        view.showLoading(false);
        disposables.add(coreModel.unload(orderId)
            .compose(RxUtil.io_main())
                .subscribeWith(new HttpObserver<HttpResponse<String>>() {
                    @Override
                    public void onSuccess(HttpResponse<String> result) {
                        view.hideLoading();
                        if (result.getCode() == R_CODE.R_CODE_SUCCESS) {
                            view.unloadSuccess();
                        } else {
                            view.showMessage(result.getMessage());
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
