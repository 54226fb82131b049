/*
 * IView contract with three no-argument outcome callbacks and one that takes a single SourceBean.
 */
package com.lannofen.fire.mvp.view;

import com.lannofen.fire.bean.SourceBean;

public interface IOrderDetailView extends IView {
    void loadSuccess();

    void unloadSuccess();

    void noticeSuccess();

    void setSourceBean(SourceBean bean);
}
