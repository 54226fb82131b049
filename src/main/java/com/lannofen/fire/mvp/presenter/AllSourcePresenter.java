/*
 * Loads every source for the all-sources screen. requestAllSource shows loading, asks
 * CoreModel.allSource through RxUtil.io_main(), and hands either the list or the server's message
 * to the view.
 */
package com.lannofen.fire.mvp.presenter;

import com.lannofen.fire.bean.SourceBean;
import com.lannofen.fire.http.HttpObserver;
import com.lannofen.fire.http.HttpResponse;
import com.lannofen.fire.http.R_CODE;
import com.lannofen.fire.mvp.view.IAllSourceView;
import com.lannofen.fire.util.RxUtil;

import java.util.List;

/**
 * 全部车源界面处理
 */
public class AllSourcePresenter extends BasePresenter<IAllSourceView> {

    public void requestAllSource() {
        view.showLoading(true);
        // subscribeWith returns the observer itself, which is added to disposables so that clear()
        // can cancel a request still in flight.
        disposables.add(coreModel.allSource("").compose(RxUtil.io_main()).subscribeWith(
                new HttpObserver<HttpResponse<List<SourceBean>>>() {
                    @Override
                    public void onSuccess(HttpResponse<List<SourceBean>> response) {
                        // Loading is hidden first on both paths, so the indicator never stays up
                        // after a reply or an error.
                        view.hideLoading();
                        // A reply can arrive but still carry a non-success code; in that case the
                        // server's own message is shown and no list is set.
                        if (response.getCode() == R_CODE.R_CODE_SUCCESS) {
                            view.setSourceBeans(response.getData());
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
