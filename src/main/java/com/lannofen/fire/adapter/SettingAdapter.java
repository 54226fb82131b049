/*
 * Renders settings menu rows from SettingBean items into item_setting, styling each row only by
 * its title text. The logout row is red, bold and centred, with a tall divider; the version row
 * shows the app's version name; only the edit-profile row shows an arrow. Each style is set in
 * both branches, so a recycled row keeps no look from its previous item.
 */
package com.lannofen.fire.adapter;

import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannofen.fire.R;
import com.lannofen.fire.bean.SettingBean;
import com.lannofen.fire.util.DeviceUtil;

import java.util.List;

/**
 * 系统设置-菜单适配器
 */

public class SettingAdapter extends BaseQuickAdapter<SettingBean, BaseViewHolder> {
    public SettingAdapter(List<SettingBean> data) {
        super(R.layout.item_setting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingBean item) {
        helper.setText(R.id.tv_title, item.getText());

        // 代码控制文字位置
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) helper.getView(R.id.tv_title).getLayoutParams();
        if ("退出登录".equals(item.getText())) {
            helper.setTextColor(R.id.tv_title, mContext.getColor(R.color.red));
            helper.setTypeface(R.id.tv_title, Typeface.DEFAULT_BOLD);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            helper.setTextColor(R.id.tv_title, mContext.getColor(R.color.all3));
            helper.setTypeface(R.id.tv_title, Typeface.DEFAULT);
            params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        // Reassigning the edited params applies the centring rule that was added or removed above.
        helper.getView(R.id.tv_title).setLayoutParams(params);

        // 版本号样式控制
        if ("当前版本".equals(item.getText())) {
            helper.setVisible(R.id.tv_content, true);
            helper.setText(R.id.tv_content, DeviceUtil.getLocalVersionName(mContext));
        } else {
            helper.setVisible(R.id.tv_content, false);
        }

        // 底部分割线
        if ("编辑资料".equals(item.getText()) || "当前版本".equals(item.getText()) || "退出登录".equals(item.getText())) {
            // The bottom divider appears only under the edit-profile, version and logout rows, and
            // its height is set next.
            helper.setVisible(R.id.v, true);
        } else {
            helper.setVisible(R.id.v, false);
        }

        // 底部分割线样式控制
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) helper.getView(R.id.v).getLayoutParams();
        // The divider is 100 dp tall under the logout row and 10 dp elsewhere; DeviceUtil.dip2px
        // turns each value into pixels before it is stored.
        if ("退出登录".equals(item.getText())) {
            params1.height = DeviceUtil.dip2px(mContext, 100);
        } else {
            params1.height = DeviceUtil.dip2px(mContext, 10);
        }
        helper.getView(R.id.v).setLayoutParams(params1);

        // 右边箭头样式控制
        if ("编辑资料".equals(item.getText())) {
            helper.setVisible(R.id.iv_arrow, true);
        } else {
            helper.setVisible(R.id.iv_arrow, false);
        }
    }
}
