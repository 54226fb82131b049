/*
 * Dialog offering two caller-labelled choices plus cancel controls. The constructor stores the
 * labels and the listener. onCreate inflates the layout, sizes the window from the display width
 * and binds views with ButterKnife, and only then writes the labels. Tapping a choice reports
 * index 0 or 1, and every handled tap, including the cancel views, dismisses the dialog.
 */
package com.lannofen.fire.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannofen.fire.R;
import com.lannofen.fire.util.DeviceUtil;

public class ActionSheetDialog extends Dialog {

    private Context context;

    @BindView(R.id.tv_action_0)
    TextView tv_action_0;

    @BindView(R.id.tv_action_1)
    TextView tv_action_1;

    private String title0, title1;

    private OnActionSheetSelectedListener listener;

    public ActionSheetDialog(Context context, String title0, String title1, OnActionSheetSelectedListener listener) {
        super(context, R.style.ActionSheetStyle);
        this.context = context;
        this.title0 = title0;
        this.title1 = title1;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.actionsheet);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Leaves a margin of DeviceUtil.dip2px(context, 10) pixels off the full display width.
        layoutParams.width = dm.widthPixels - DeviceUtil.dip2px(context, 10);
        // Must come before the setText calls, since the TextView fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        tv_action_0.setText(title0);
        tv_action_1.setText(title1);
    }

    @OnClick({R.id.tv_action_0, R.id.tv_action_1, R.id.tv_dialog_cancel, R.id.v_dialog_cancel})
    public void onClick(View view) {
        // Cancel views match no case, so they only reach dismiss without notifying the listener.
        // The listener must be non-null for the two action views.
        switch (view.getId()) {
            case R.id.tv_action_0:
                listener.onSelected(0);
                break;
            case R.id.tv_action_1:
                listener.onSelected(1);
                break;
        }
        dismiss();
    }

    public interface OnActionSheetSelectedListener {
        void onSelected(int pos);
    }
}
