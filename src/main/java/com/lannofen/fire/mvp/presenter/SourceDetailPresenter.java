/*
 * Creates an order for a source and, on success, passes the returned string data to toOrderDetail.
 * Other codes show the server's message and a thrown error shows the network-error message, with
 * the loading indicator hidden in every case.
 */
package com.lannofen.fire.mvp.presenter;

import com.lannofen.fire.http.HttpObserver;
import com.lannofen.fire.http.HttpResponse;
import com.lannofen.fire.http.R_CODE;
import com.lannofen.fire.mvp.view.ISourceDetailView;
import com.lannofen.fire.util.RxUtil;

public class SourceDetailPresenter extends BasePresenter<ISourceDetailView> {


    /**
     * sourceId is passed to coreModel.addOrder unchanged; no check of the input is made here.
     */
    public void addOrder(String sourceId) {
        view.showLoading(false);
        disposables.add(coreModel.addOrder(sourceId)
        .compose(RxUtil.io_main())
        .subscribeWith(new HttpObserver<HttpResponse<String>>() {
            @Override
            public void onSuccess(HttpResponse<String> result) {
                view.hideLoading();
                if (result.getCode() == R_CODE.R_CODE_SUCCESS) {
                    view.toOrderDetail(result.getData());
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
