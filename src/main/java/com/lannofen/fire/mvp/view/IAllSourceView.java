/*
 * Screen contract: IView states plus one callback receiving a SourceBean list.
 */
package com.lannofen.fire.mvp.view;

import com.lannofen.fire.bean.SourceBean;

import java.util.List;

public interface IAllSourceView extends IView {
    void setSourceBeans(List<SourceBean> list);
}
