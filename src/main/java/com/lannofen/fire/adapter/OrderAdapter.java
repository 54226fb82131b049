/*
 * Binds order items to item_order rows and maps each order's numeric status to a status label, an
 * action caption and the visibility of the cancel view. Taps on the detail area, navigation,
 * trace, cancel and action views are forwarded to one NaviListener supplied through
 * setNaviListener; until one is set, taps are ignored. Listeners are reattached on every bind, so
 * each callback receives the item the row currently shows.
 */
package com.lannofen.fire.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannofen.fire.R;
import com.lannofen.fire.bean.SourceBean;

import java.util.List;

/**
 * 订单适配器
 */

public class OrderAdapter extends BaseQuickAdapter<SourceBean, BaseViewHolder> {
    public OrderAdapter(List<SourceBean> data) {
        super(R.layout.item_order, data);
    }

    private OrderAdapter.NaviListener naviListener;

    /**
     * startNavi takes no argument, toDetail takes the order id as a string, and the other three
     * take the bound item.
     */
    public interface NaviListener {
        void startNavi();
        void trace(SourceBean item);
        void action(SourceBean item);
        void cancel(SourceBean item);
        void toDetail(String id);
    }

    @Override
    protected void convert(BaseViewHolder helper, SourceBean item) {
        helper.setText(R.id.tv_company, item.getCom());
        helper.setText(R.id.tv_addr_from, item.getStart_province()+"·"+item.getStart_city()+"·"+item.getStart_county()+"·"+item.getStart_area());
        helper.setText(R.id.tv_addr_to, item.getEnd_province()+"·"+item.getEnd_city()+"·"+item.getEnd_county()+"·"+item.getEnd_area());
        helper.setText(R.id.tv_date, item.getLodingDate());

        helper.setOnClickListener(R.id.ll_to_detail, v -> {
            // Concatenating with an empty string turns the numeric id into text, e.g. id 42
            // becomes "42".
            if (naviListener != null) naviListener.toDetail(""+item.getId());
        });

        helper.setOnClickListener(R.id.tv_navi, v -> {
            if (naviListener != null) naviListener.startNavi();
        });

        helper.setOnClickListener(R.id.tv_trace, v -> {
            if (naviListener != null) naviListener.trace(item);
        });

        helper.setOnClickListener(R.id.tv_cancel, v -> {
            if (naviListener != null) naviListener.cancel(item);
        });

        helper.setOnClickListener(R.id.tv_action, v -> {
            if (naviListener != null) naviListener.action(item);
        });

        // Status 1 shows the 装车 action and is the only status that keeps the cancel view visible;
        // 2 shows 卸货; 3 awaits company confirmation; 4 is cancelled and gets an empty action
        // caption.
        switch (item.getStatus()) {
            case 1:
                helper.setText(R.id.tv_status, "待装车");
                helper.setText(R.id.tv_action, "装车");
                helper.setVisible(R.id.tv_cancel, true);
                break;
            case 2:
                helper.setText(R.id.tv_status, "待卸货");
                helper.setText(R.id.tv_action, "卸货");
                helper.setVisible(R.id.tv_cancel, false);
                break;
            case 3:
                helper.setText(R.id.tv_status, "待确认");
                // A notice of 0 means the company has not yet been reminded; any other value shows
                // the already-reminded caption.
                if (item.getNotice() == 0) {
                    helper.setText(R.id.tv_action, "提醒公司确认");
                } else {
                    helper.setText(R.id.tv_action, "已提醒公司确认");
                }
                helper.setVisible(R.id.tv_cancel, false);
                break;
            case 4:
                helper.setText(R.id.tv_status, "已取消");
                helper.setText(R.id.tv_action, "");
                helper.setVisible(R.id.tv_cancel, false);
                break;
        }
    }

    public void setNaviListener(NaviListener naviListener) {
        this.naviListener = naviListener;
    }
}
