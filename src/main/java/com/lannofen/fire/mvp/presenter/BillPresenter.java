/*
 * Loads the order list for the bill screen, following the same loading, success-code and error
 * pattern as AllSourcePresenter.
 */
package com.lannofen.fire.mvp.presenter;

import com.lannofen.fire.bean.SourceBean;
import com.lannofen.fire.http.HttpObserver;
import com.lannofen.fire.http.HttpResponse;
import com.lannofen.fire.http.R_CODE;
import com.lannofen.fire.mvp.view.IBillView;
import com.lannofen.fire.util.RxUtil;

import java.util.List;

/**
 * 账单界面处理
 */
public class BillPresenter extends BasePresenter<IBillView> {

    public void requestAllOrder() {
        view.showLoading(true);
        // An empty status is passed, so the server decides which orders to list.
        disposables.add(coreModel.getOrderList("").compose(RxUtil.io_main()).subscribeWith(
                new HttpObserver<HttpResponse<List<SourceBean>>>() {
                    @Override
                    public void onSuccess(HttpResponse<List<SourceBean>> response) {
                        view.hideLoading();
                        // A non-success code shows the server message and leaves the current list
                        // untouched.
                        if (response.getCode() == R_CODE.R_CODE_SUCCESS) {
                            view.setSourceBeans(response.getData());
                        } else {
                            view.showMessage(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures get the view's generic network message instead
                        // of a server text.
                        view.hideLoading();
                        view.showNetErrMessage();
                    }
                })
        );
    }

}
