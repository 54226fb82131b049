/*
 * Modal message dialog with a single OK button. onCreate inflates the layout, binds views and
 * shows the stored text. It then sets the window to the display width minus a margin, with
 * wrap-content height. Pressing OK notifies the optional listener and then dismisses.
 */
package com.lannofen.fire.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannofen.fire.R;
import com.lannofen.fire.util.DeviceUtil;

public class CommonDialog extends AlertDialog {

    private Context context;
    private String content;
    private OnCloseListener listener;

    @BindView(R.id.content)
    TextView contentTxt;



    public CommonDialog(Context context, String content, OnCloseListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        ButterKnife.bind(this);
        // Outside touches are ignored; back-key cancellation keeps its default.
        setCanceledOnTouchOutside(false);
        contentTxt.setText(content);
        Point size = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(size);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width is the display width minus DeviceUtil.dip2px(context, 30) pixels; setAttributes
        // below writes the params back so the size takes effect.
        layoutParams.width = size.x - DeviceUtil.dip2px(context, 30);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        // Listener may be null; the dialog dismisses either way.
        if (listener != null)
            listener.onClick();
        dismiss();
    }

    public interface OnCloseListener {
        void onClick();
    }
}
