/*
 * Cancels one order. init takes the order id from the starting intent and the button sends it to
 * the presenter. On success the screen broadcasts CANCEL_ACTION carrying that id and closes.
 */
package com.lannofen.fire.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannofen.fire.R;
import com.lannofen.fire.base.BaseMvpActivity;
import com.lannofen.fire.mvp.presenter.CancelPresenter;
import com.lannofen.fire.mvp.view.ICancelView;

/**
 * 取消订单界面：取消成功后广播CANCEL_ACTION并关闭
 */
public class CancelActivity extends BaseMvpActivity<CancelPresenter> implements ICancelView {

    public static String CANCEL_ACTION = "com.aiqika.CANCEL_ACTION";

    @BindView(R.id.btn_action)
    Button btn_action;

    private String orderId;

    @Override
    protected void init() {
        setTitle("取消订单");
        orderId = getIntent().getStringExtra("orderId");
    }

    @OnClick(R.id.btn_action)
    void onClick(View v) {
        presenter.cancel(orderId);
    }

    @Override
    public void cancelSuccess() {
        Intent intent = new Intent(CANCEL_ACTION);
        intent.putExtra("orderId", orderId);
        // The broadcast goes out before finish, so listeners learn of the cancel while this screen
        // is still closing.
        sendBroadcast(intent);
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cancel;
    }
}
