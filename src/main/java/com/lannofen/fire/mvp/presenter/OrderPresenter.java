/*
 * Drives an order list screen: it fetches the orders and sends three per-order actions to the
 * server, each keyed by the order's id. Every method shows a loading indicator, adds its
 * subscription to the inherited disposables, and hides the indicator first in both callbacks. A
 * response whose code equals R_CODE.R_CODE_SUCCESS updates the view, and for actions also the
 * passed SourceBean in place. Any other code shows the server's message, and a thrown error shows
 * the network-error message.
 */
package com.lannofen.fire.mvp.presenter;

import com.lannofen.fire.bean.SourceBean;
import com.lannofen.fire.http.HttpObserver;
import com.lannofen.fire.http.HttpResponse;
import com.lannofen.fire.http.R_CODE;
import com.lannofen.fire.mvp.view.IOrderView;
import com.lannofen.fire.util.RxUtil;

import java.util.List;

public class OrderPresenter extends BasePresenter<IOrderView> {

    /**
     * Loads all orders and hands the response data to setSourceBeans; this is the only call here
     * that passes true to showLoading, while the per-order actions pass false.
     */
    public void requestAllOrder() {
        view.showLoading(true);
        disposables.add(coreModel.getOrderList("")
                .compose(RxUtil.io_main())
                .subscribeWith(new HttpObserver<HttpResponse<List<SourceBean>>>() {
                    @Override
                    public void onSuccess(HttpResponse<List<SourceBean>> sourceBeanHttpResponse) {
                        view.hideLoading();
                        // Data is forwarded only under the success code; on any other code
                        // setSourceBeans is not called at all, and only the server message is
                        // shown.
                        if (sourceBeanHttpResponse.getCode() == R_CODE.R_CODE_SUCCESS) {
                            view.setSourceBeans(sourceBeanHttpResponse.getData());
                        } else {
                            view.showMessage(sourceBeanHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showNetErrMessage();
                    }
                }));
    }

    /**
     * Sends the load action for one order; the bean's id is turned into a string by concatenation
     * with an empty literal before the call.
     */
    public void load(SourceBean sourceBean) {
        view.showLoading(false);
        disposables.add(coreModel.load(sourceBean.getId() + "")
            .compose(RxUtil.io_main())
                .subscribeWith(new HttpObserver<HttpResponse<String>>() {
                    @Override
                    public void onSuccess(HttpResponse<String> stringHttpResponse) {
                        view.hideLoading();
                        if (stringHttpResponse.getCode() == R_CODE.R_CODE_SUCCESS) {
                            // Mutates the caller's own bean to status 2 before loadSuccess, so a
                            // view that re-reads that same object sees the new status; on a
                            // failure code or error the status is left as it was.
                            sourceBean.setStatus(2);
                            view.loadSuccess();
                        } else {
                            view.showMessage(stringHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showNetErrMessage();
                    }
                }));
    }

    /**
     * Same flow as load, but on success it sets status 3 on the passed bean and calls
     * unloadSuccess.
     */
    public void unload(SourceBean sourceBean) {
        view.showLoading(false);
        disposables.add(coreModel.unload(sourceBean.getId() + "")
                .compose(RxUtil.io_main())
                .subscribeWith(new HttpObserver<HttpResponse<String>>() {
                    @Override
                    public void onSuccess(HttpResponse<String> stringHttpResponse) {
                        view.hideLoading();
                        if (stringHttpResponse.getCode() == R_CODE.R_CODE_SUCCESS) {
                            sourceBean.setStatus(3);
                            view.unloadSuccess();
                        } else {
                            view.showMessage(stringHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showNetErrMessage();
                    }
                }));
    }


    /**
     * Sends the notice action; on success it sets the bean's notice field to 1 and leaves its
     * status untouched.
     */
    public void notice(SourceBean sourceBean) {
        view.showLoading(false);
        disposables.add(coreModel.notice(sourceBean.getId() + "")
                .compose(RxUtil.io_main())
                .subscribeWith(new HttpObserver<HttpResponse<String>>() {
                    @Override
                    public void onSuccess(HttpResponse<String> stringHttpResponse) {
                        view.hideLoading();
                        if (stringHttpResponse.getCode() == R_CODE.R_CODE_SUCCESS) {
                            sourceBean.setNotice(1);
                            view.unloadSuccess();
                        } else {
                            view.showMessage(stringHttpResponse.getMessage());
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
