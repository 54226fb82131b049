/*
 * IView contract with two no-argument outcome callbacks and one that receives a SourceBean list.
 */
package com.lannofen.fire.mvp.view;

import com.lannofen.fire.bean.SourceBean;

import java.util.List;

public interface IOrderView extends IView {
    void loadSuccess();

    void unloadSuccess();

    void setSourceBeans(List<SourceBean> list);
}
