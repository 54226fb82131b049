/*
 * Binds each SourceBean to an item_all_source row, filling company, price, origin and destination
 * addresses, loading date and remaining count into the row's text views.
 */
package com.lannofen.fire.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannofen.fire.R;
import com.lannofen.fire.bean.SourceBean;

import java.util.List;

/**
 * 全部货源适配器
 */

public class AllSourceAdapter extends BaseQuickAdapter<SourceBean, BaseViewHolder> {
    public AllSourceAdapter(List<SourceBean> data) {
        super(R.layout.item_all_source, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SourceBean item) {
        helper.setText(R.id.tv_company, item.getCom());
        helper.setText(R.id.tv_price, item.getGoods_price());
        // Each address joins province, city, county and area with a middle dot, e.g. A·B·C·D; a
        // null part appears as the literal text null.
        helper.setText(R.id.tv_addr_from, item.getStart_province()+"·"+item.getStart_city()+"·"+item.getStart_county()+"·"+item.getStart_area());
        helper.setText(R.id.tv_addr_to, item.getEnd_province()+"·"+item.getEnd_city()+"·"+item.getEnd_county()+"·"+item.getEnd_area());
        helper.setText(R.id.tv_date, item.getLodingDate());
        // Wraps the total count, so a total of 3 shows 剩(3)单.
        helper.setText(R.id.tv_remain, "剩("+item.getTotal()+")单");
    }
}
