/*
 * IView contract plus one callback that is passed an order id string.
 */
package com.lannofen.fire.mvp.view;

public interface ISourceDetailView extends IView {
    void toOrderDetail(String orderId);
}
