/*
 * Loads one order and performs the load, unload and notice actions on it. Each action sends the
 * bean's id and, only on a success code, changes that same SourceBean object in place before
 * calling the matching view callback. The view and the caller therefore see the new status or
 * notice value through the reference they already hold, without reloading the order.
 */
package com.lannofen.fire.mvp.presenter;

import com.lannofen.fire.bean.SourceBean;
import com.lannofen.fire.http.HttpObserver;
import com.lannofen.fire.http.HttpResponse;
import com.lannofen.fire.http.R_CODE;
import com.lannofen.fire.mvp.view.IOrderDetailView;
import com.lannofen.fire.util.RxUtil;

/**
 * 订单详情界面处理
 */
public class OrderDetailPresenter extends BasePresenter<IOrderDetailView> {

    /**
     * A list-style load with showLoading(true); the bean from a success reply replaces the view's
     * current one.
     */
    public void requestOrderDetail(String orderId) {
        view.showLoading(true);
        disposables.add(coreModel.getOrderDetail(orderId).compose(RxUtil.io_main()).subscribeWith(
                new HttpObserver<HttpResponse<SourceBean>>() {
                    @Override
                    public void onSuccess(HttpResponse<SourceBean> response) {
                        view.hideLoading();
                        if (response.getCode() == R_CODE.R_CODE_SUCCESS) {
                            view.setSourceBean(response.getData());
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

    public void load(SourceBean sourceBean) {
        view.showLoading(false);
        // The id is turned into text with + "" because the API takes a String.
        disposables.add(coreModel.load(sourceBean.getId() + "").compose(RxUtil.io_main()).subscribeWith(
                new HttpObserver<HttpResponse<String>>() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        view.hideLoading();
                        if (response.getCode() == R_CODE.R_CODE_SUCCESS) {
                            // Status becomes 2 on the caller's object itself, and only after the
                            // server confirms; on failure the bean keeps its old status.
                            sourceBean.setStatus(2);
                            // loadSuccess comes after the change, so the view can redraw straight
                            // from the updated bean.
                            view.loadSuccess();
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

    public void unload(SourceBean sourceBean) {
        view.showLoading(false);
        // Same flow as load, but it calls the unload API and sets status 3 on success.
        disposables.add(coreModel.unload(sourceBean.getId() + "").compose(RxUtil.io_main()).subscribeWith(
                new HttpObserver<HttpResponse<String>>() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        view.hideLoading();
                        if (response.getCode() == R_CODE.R_CODE_SUCCESS) {
                            // Changed in place, so any other holder of this bean also sees status
                            // 3.
                            sourceBean.setStatus(3);
                            view.unloadSuccess();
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

    public void notice(SourceBean sourceBean) {
        view.showLoading(false);
        // Same pattern as load, except that it changes the notice field instead of the status.
        disposables.add(coreModel.notice(sourceBean.getId() + "").compose(RxUtil.io_main()).subscribeWith(
                new HttpObserver<HttpResponse<String>>() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        view.hideLoading();
                        if (response.getCode() == R_CODE.R_CODE_SUCCESS) {
                            // notice is set to 1 only after a success code; errors leave the bean
                            // unchanged.
                            sourceBean.setNotice(1);
                            view.noticeSuccess();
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
