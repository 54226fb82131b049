/*
 * Builds the profile-editing list, where each EditBean gives only the row title and the shown
 * values come from the User singleton. The row titled 头像 hides its text and loads the avatar with
 * Glide; every other row shows the nickname. Divider lines are chosen by the same title test.
 */
package com.lannofen.fire.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannofen.fire.R;
import com.lannofen.fire.bean.EditBean;
import com.lannofen.fire.user.User;

import java.util.List;

/**
 * 我的-编辑资料适配器
 */

public class EditAdapter extends BaseQuickAdapter<EditBean, BaseViewHolder> {
    public EditAdapter(List<EditBean> data) {
        super(R.layout.item_edit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditBean item) {
        helper.setText(R.id.tv_title, item.getText());

        if ("头像".equals(item.getText())) {
            helper.setVisible(R.id.tv_content, false);

            // Placeholder and error both use icon_user_default, so a missing or failed avatar
            // still shows the default icon.
            Glide.with(mContext).load(User.getInstance().getHeadIcon()).apply(
                    new RequestOptions()
                            .placeholder(R.drawable.icon_user_default)
                            .error(R.drawable.icon_user_default)
                            .dontAnimate()
                            .centerCrop()
            ).into((ImageView) helper.getView(R.id.iv_icon));
        } else {
            // Visibility is set in both branches because rows are recycled; a holder last used for
            // the avatar row would otherwise keep its text hidden.
            helper.setVisible(R.id.tv_content, true);

            helper.setText(R.id.tv_content, User.getInstance().getNickname());
        }

        // 底部分割线
        if ("头像".equals(item.getText())) {
            helper.setVisible(R.id.v, true);
            helper.setVisible(R.id.v_top_line, false);
        } else {
            helper.setVisible(R.id.v, false);
            helper.setVisible(R.id.v_top_line, true);
        }
    }
}
