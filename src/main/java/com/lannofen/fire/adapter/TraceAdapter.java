/*
 * Binds each TraceBean to an item_trace row, copying its message, person and time strings into
 * three text views with no formatting or conditions.
 */
package com.lannofen.fire.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannofen.fire.R;
import com.lannofen.fire.bean.TraceBean;

import java.util.List;

/**
 * 轨迹适配器
 */

public class TraceAdapter extends BaseQuickAdapter<TraceBean, BaseViewHolder> {
    public TraceAdapter(List<TraceBean> data) {
        super(R.layout.item_trace, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TraceBean item) {
        helper.setText(R.id.tv_msg, item.getMsg());
        helper.setText(R.id.tv_person, item.getPerson());
        helper.setText(R.id.tv_time, item.getTime());
    }
}
