/*
 * Binds MineBean items to item_mine rows, setting the title and choosing divider visibility by
 * matching the title text.
 */
package com.lannofen.fire.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannofen.fire.R;
import com.lannofen.fire.bean.MineBean;

import java.util.List;

/**
 * 我的-适配器
 */

public class MineAdapter extends BaseQuickAdapter<MineBean, BaseViewHolder> {
    public MineAdapter(List<MineBean> data) {
        super(R.layout.item_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBean item) {
        helper.setText(R.id.tv_title, item.getText());

        // 底部分割线
        if ("我的账单".equals(item.getText()) || "系统设置".equals(item.getText())) {
            helper.setVisible(R.id.v, true);
        } else {
            helper.setVisible(R.id.v, false);
        }

        if ("关于我们".equals(item.getText())) {
            helper.setVisible(R.id.v_top_line, true);
        } else {
            helper.setVisible(R.id.v_top_line, false);
        }
    }
}
