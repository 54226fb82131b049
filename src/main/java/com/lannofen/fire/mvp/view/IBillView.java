/*
 * IView contract extended with one callback that is handed a SourceBean list.
 */
package com.lannofen.fire.mvp.view;

import com.lannofen.fire.bean.SourceBean;

import java.util.List;

public interface IBillView extends IView {
    void setSourceBeans(List<SourceBean> list);
}
