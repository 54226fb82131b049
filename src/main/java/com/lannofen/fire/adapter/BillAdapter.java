/*
 * Renders billing rows from SourceBean items into item_bill, showing order number, route, four
 * timestamps and a fee. Taps on the row's action view go to a NaviListener that the host sets
 * after construction.
 */
package com.lannofen.fire.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannofen.fire.R;
import com.lannofen.fire.bean.SourceBean;

import java.util.List;

/**
 * 我的－我的账单适配器
 */

public class BillAdapter extends BaseQuickAdapter<SourceBean, BaseViewHolder> {
    public BillAdapter(List<SourceBean> data) {
        super(R.layout.item_bill, data);
    }

    /**
     * Optional; while it is null, taps on the action view do nothing.
     */
    private NaviListener naviListener;

    /**
     * Callback that receives the bound item when its action view is tapped.
     */
    public interface NaviListener {
        void action(SourceBean item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SourceBean item) {
        helper.setText(R.id.tv_order_no, item.getOrderNo());
        helper.setText(R.id.tv_addr_from, item.getStart_province()+"·"+item.getStart_city()+"·"+item.getStart_county()+"·"+item.getStart_area());
        helper.setText(R.id.tv_addr_to, item.getEnd_province()+"·"+item.getEnd_city()+"·"+item.getEnd_county()+"·"+item.getEnd_area());
        helper.setText(R.id.tv_order_date, "接单时间："+item.getOrderDate());
        helper.setText(R.id.tv_load_date, "装车时间："+item.getLoadDate());
        helper.setText(R.id.tv_unload_date, "卸货时间："+item.getUnloadDate());
        helper.setText(R.id.tv_pay_date, "支付时间："+item.getPayDate());
        helper.setText(R.id.tv_yun_fee, "运费："+50);

        // The click listener is reattached on every bind, so a recycled row always reports the
        // item it currently shows, not one it showed before.
        helper.setOnClickListener(R.id.tv_action, v -> {
            if (naviListener != null) naviListener.action(item);
        });
    }

    public void setNaviListener(NaviListener naviListener) {
        this.naviListener = naviListener;
    }
}
