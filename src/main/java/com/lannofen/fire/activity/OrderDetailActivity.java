/*
 * Shows one order's details and drives its status-dependent actions. init reads the order id and a
 * finish flag from the launching intent, registers a receiver for unload and cancel broadcasts,
 * and asks the presenter for the details. The presenter answers through setSourceBean, which fills
 * every label and sets the bottom buttons from the status values 1 to 4. Button clicks either open
 * other screens or call the presenter, whose success callbacks relabel the buttons. The sourceBean
 * field is shared by the renderer, the click handler and the receiver, and the click branches that
 * read it, like the receiver, do nothing while it is still null.
 */
package com.lannofen.fire.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lannofen.fire.R;
import com.lannofen.fire.base.BaseMvpActivity;
import com.lannofen.fire.bean.SourceBean;
import com.lannofen.fire.mvp.presenter.OrderDetailPresenter;
import com.lannofen.fire.mvp.view.IOrderDetailView;

/**
 * 订单详情界面
 */
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements IOrderDetailView {
    @BindView(R.id.tv_company)
    TextView tv_company;

    @BindView(R.id.tv_addr_from)
    TextView tv_addr_from;

    @BindView(R.id.tv_addr_from_detail)
    TextView tv_addr_from_detail;

    @BindView(R.id.tv_addr_to)
    TextView tv_addr_to;

    @BindView(R.id.tv_addr_to_detail)
    TextView tv_addr_to_detail;

    @BindView(R.id.tv_goods_type)
    TextView tv_goods_type;

    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;

    @BindView(R.id.tv_car_type)
    TextView tv_car_type;

    @BindView(R.id.tv_car_length)
    TextView tv_car_length;

    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @BindView(R.id.tv_friget_price)
    TextView tv_friget_price;

    @BindView(R.id.tv_loss)
    TextView tv_loss;

    @BindView(R.id.tv_info_fee)
    TextView tv_info_fee;

    @BindView(R.id.tv_load_date)
    TextView tv_load_date;

    @BindView(R.id.tv_load_time)
    TextView tv_load_time;

    @BindView(R.id.tv_load_fee)
    TextView tv_load_fee;

    @BindView(R.id.tv_sender)
    TextView tv_sender;

    @BindView(R.id.tv_unload_time)
    TextView tv_unload_time;

    @BindView(R.id.tv_unload_fee)
    TextView tv_unload_fee;

    @BindView(R.id.tv_receiver)
    TextView tv_receiver;

    @BindView(R.id.tv_pay_model)
    TextView tv_pay_model;

    @BindView(R.id.tv_oil)
    TextView tv_oil;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.btn_navi)
    Button btn_navi;

    @BindView(R.id.btn_trace)
    Button btn_trace;

    @BindView(R.id.btn_cancel)
    Button btn_cancel;

    @BindView(R.id.btn_action)
    Button btn_action;

    /**
     * Set from the "finish" intent extra, which defaults to false. When true, the whole bottom
     * button bar is hidden, and this class never shows it again.
     */
    private boolean finish;
    /**
     * Kept so that onDestroy can unregister the same instance that init registered.
     */
    private BroadcastReceiver unloadBroadcastReceiver;
    /**
     * Id of the order shown, taken from the "orderId" extra. The receiver reads it to filter
     * broadcasts, and the cancel screen receives it.
     */
    String orderId;
    /**
     * Null until the presenter delivers the details through setSourceBean. The receiver changes
     * its status in place.
     */
    private SourceBean sourceBean;

    @Override
    protected void init() {
        setTitle("订单详情");
        // The receiver is registered before the detail request, but it ignores broadcasts until
        // sourceBean is set. Any broadcast that arrives earlier is dropped, not queued.
        registerUnloadAndCancelReceiver();
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        finish = intent.getBooleanExtra("finish", false);
        // Hiding ll_bottom removes the navigation, trace, cancel and action buttons together. The
        // detail request below still goes out, so the labels are filled.
        if (finish) {
            ll_bottom.setVisibility(View.GONE);
        }
        // The result arrives later through setSourceBean.
        presenter.requestOrderDetail(orderId);
    }

    /**
     * Expects a non-null bean. It fills every label from the bean first, then picks the bottom
     * buttons from the bean's status.
     */
    @Override
    public void setSourceBean(SourceBean sourceBean) {
        this.sourceBean = sourceBean;
        tv_company.setText(sourceBean.getCom());
        // Province, city and county are joined with a middle dot, giving text like "发货地址：A·B·C".
        tv_addr_from.setText("发货地址：" + sourceBean.getStart_province() + "·" + sourceBean.getStart_city()
                + "·" + sourceBean.getStart_county());
        tv_addr_from_detail.setText(sourceBean.getStart_area());
        tv_addr_to.setText("收货地址：" + sourceBean.getEnd_province() + "·" + sourceBean.getEnd_city()
                + "·" + sourceBean.getEnd_county());
        tv_addr_to_detail.setText(sourceBean.getEnd_area());

        // Each labelled row has two colours: the label, including its full-width colon, gets
        // #333333, and the value after it gets #999999. Here "货物类型：" is 5 characters, so the spans
        // cover 0 to 5 and 5 to the end. The hard-coded 5 must change if the label text changes.
        SpannableString spannableString = new SpannableString("货物类型：" + sourceBean.getGoods_type());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_goods_type.setText(spannableString);

        // The variable is reused, but each row builds a fresh SpannableString, so spans from the
        // previous row do not carry over.
        spannableString = new SpannableString("货物价格：" + sourceBean.getGoods_price());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_goods_price.setText(spannableString);

        // A two-character label plus its colon gives a split index of 3.
        spannableString = new SpannableString("车型：" + sourceBean.getCar_type());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_car_type.setText(spannableString);

        spannableString = new SpannableString("车长：" + sourceBean.getCar_length());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_car_length.setText(spannableString);

        spannableString = new SpannableString("备注信息：" + sourceBean.getNote());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_desc.setText(spannableString);

        spannableString = new SpannableString("运费单价：" + sourceBean.getTrans_price());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_friget_price.setText(spannableString);

        // A three-character label plus its colon gives a split index of 4, as for 信息费, 发货人 and 收货人
        // below.
        spannableString = new SpannableString("途耗率：" + sourceBean.getLoss_rate());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_loss.setText(spannableString);

        spannableString = new SpannableString("信息费：" + sourceBean.getMessage_price());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_info_fee.setText(spannableString);

        spannableString = new SpannableString("装车日期：" + sourceBean.getLodingDate());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_load_date.setText(spannableString);

        spannableString = new SpannableString("装车时间：" + sourceBean.getLoadingTime());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_load_time.setText(spannableString);

        spannableString = new SpannableString("装车费用：" + sourceBean.getLoading_price());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_load_fee.setText(spannableString);

        spannableString = new SpannableString("发货人：" + sourceBean.getStart_person());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_sender.setText(spannableString);

        spannableString = new SpannableString("卸车时间：" + sourceBean.getUnloadingTime());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_unload_time.setText(spannableString);

        spannableString = new SpannableString("卸车费用：" + sourceBean.getUnloading_price());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_unload_fee.setText(spannableString);

        spannableString = new SpannableString("收货人：" + sourceBean.getEnd_person());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_receiver.setText(spannableString);

        spannableString = new SpannableString("支付方式：" + sourceBean.getPayModel());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_pay_model.setText(spannableString);

        spannableString = new SpannableString("油卡抵扣：" + sourceBean.getOil());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_oil.setText(spannableString);

        // Status 1 keeps cancel visible and labels the action for loading. Status 2 hides cancel
        // and labels the action for unloading. Status 3 hides cancel and shows whether the company
        // was already reminded. Status 4 hides both buttons. Any other value leaves the buttons as
        // the layout defines them.
        switch (sourceBean.getStatus()) {
            case 1://装车
                btn_action.setText("装车");
                break;
            case 2://卸货
                btn_cancel.setVisibility(View.GONE);
                btn_action.setText("卸货");
                break;
            case 3:
                btn_cancel.setVisibility(View.GONE);
                // A notice of 0 gives the not-yet-reminded label. Any other value gives the
                // already-reminded label, and onClick then sends nothing.
                if (sourceBean.getNotice() == 0) {
                    btn_action.setText("提醒公司确认");
                } else {
                    btn_action.setText("已提醒公司确认");
                }
                break;
            case 4:
                btn_cancel.setVisibility(View.GONE);
                btn_action.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * One handler serves all four buttons and routes by view id.
     */
    @OnClick({R.id.btn_navi, R.id.btn_trace, R.id.btn_cancel, R.id.btn_action})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_navi:
                // Navigation opens only after the permission request is granted.
                requestLocationPermission();
                break;
            case R.id.btn_trace:
                // Trace passes the status on, so clicks made before the details arrive are
                // ignored.
                if (sourceBean == null) {// 详情未返回
                    break;
                }
                Intent intent = new Intent(this, TraceActivity.class);
                intent.putExtra("status", sourceBean.getStatus());
                startActivity(intent);
                break;
            case R.id.btn_cancel:
                // Cancel uses the intent's orderId instead of the bean, so it works before the
                // details arrive.
                intent = new Intent(this, CancelActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            case R.id.btn_action:
                if (sourceBean == null) {
                    break;
                }
                // Repeats the status dispatch of setSourceBean. Status 1 asks the presenter to
                // load, status 2 opens the unload screen, and status 3 sends a reminder only if
                // none was sent. Status 4 and any other value do nothing.
                switch (sourceBean.getStatus()) {
                    case 1://装车
                        presenter.load(sourceBean);
                        break;
                    case 2://卸货
                        Intent intent1 = new Intent(this, UnloadActivity.class);
                        // The bean's id is appended to an empty string so it goes out as a String
                        // extra, the same type init reads for orderId.
                        intent1.putExtra("orderId", sourceBean.getId() + "");
                        startActivity(intent1);
                        break;
                    case 3:
                        if (sourceBean.getNotice() == 0) {
                            presenter.notice(sourceBean);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_detail_order;
    }

    /**
     * Presenter callback after a load succeeds. It gives the buttons the same look setSourceBean
     * gives status 2.
     */
    @Override
    public void loadSuccess() {
        btn_action.setText("卸货");
        btn_cancel.setVisibility(View.GONE);
    }

    /**
     * Gives the action button the status-3 label for an unsent reminder. Cancel visibility is left
     * unchanged.
     */
    @Override
    public void unloadSuccess() {
        btn_action.setText("提醒公司确认");
    }

    /**
     * Shows the already-reminded label after the presenter reports that the reminder was sent.
     */
    @Override
    public void noticeSuccess() {
        btn_action.setText("已提醒公司确认");
    }

    /**
     * Requests the external-storage write permission through RxPermissions and starts NaviActivity
     * only if it is granted. On denial nothing happens. The Disposable returned by subscribe is
     * not kept, which the lint suppression allows.
     */
    @SuppressLint("CheckResult")
    private void requestLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent1 = new Intent(OrderDetailActivity.this, NaviActivity.class);
                        startActivity(intent1);
                    }
                });
    }

    /**
     * Builds and registers one receiver for the unload and cancel actions. When a broadcast's
     * orderId matches this order and the details are loaded, it sets the bean's status to 3 for
     * unload or 4 for cancel. It then updates the buttons the way setSourceBean does for those
     * statuses.
     */
    private void registerUnloadAndCancelReceiver() {
        unloadBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String changedOrderId = intent.getStringExtra("orderId");
                // equals is called on the broadcast's value, so senders must include an "orderId"
                // string extra.
                if (changedOrderId.equals(orderId) && sourceBean != null) {//只处理当前订单的广播，详情返回前不处理
                    if (UnloadActivity.UNLOAD_ACTION.equals(intent.getAction())) {
                        sourceBean.setStatus(3);
                    } else if (CancelActivity.CANCEL_ACTION.equals(intent.getAction())) {
                        sourceBean.setStatus(4);
                    }
                    // For example, an unload broadcast turns status 2 into 3: cancel is hidden,
                    // and the action asks to remind the company.
                    switch (sourceBean.getStatus()) {
                        case 3:
                            btn_cancel.setVisibility(View.GONE);
                            btn_action.setText("提醒公司确认");
                            break;
                        case 4:
                            btn_cancel.setVisibility(View.GONE);
                            btn_action.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        };
        // Both actions share one receiver, and onReceive tells them apart by the action string.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UnloadActivity.UNLOAD_ACTION);
        intentFilter.addAction(CancelActivity.CANCEL_ACTION);
        registerReceiver(unloadBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Must pair with the registerReceiver call in init.
        unregisterReceiver(unloadBroadcastReceiver);
        unloadBroadcastReceiver = null;
        super.onDestroy();
    }
}
