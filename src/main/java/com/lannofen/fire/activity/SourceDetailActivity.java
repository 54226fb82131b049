/*
 * Shows one cargo source passed in the intent and lets the user take it. init reads the SourceBean
 * under the key AllSourceActivity writes and fills the two address lines from province, city and
 * county joined by a dot. Each remaining field is set as a two-coloured label and value through
 * setLabel. The take button sends the source id to the presenter, which answers with
 * toOrderDetail; that opens the new order and closes this screen.
 */
package com.lannofen.fire.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannofen.fire.R;
import com.lannofen.fire.base.BaseMvpActivity;
import com.lannofen.fire.bean.SourceBean;
import com.lannofen.fire.mvp.presenter.SourceDetailPresenter;
import com.lannofen.fire.mvp.view.ISourceDetailView;

/**
 * 货源详情界面：显示AllSourceActivity传来的货源，抢单后进入订单详情
 */
public class SourceDetailActivity extends BaseMvpActivity<SourceDetailPresenter> implements ISourceDetailView {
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
    @BindView(R.id.btn_receive)
    Button btn_receive;

    /**
     * Set in init from the intent and read again when the button is tapped, so init must run
     * before any click.
     */
    private SourceBean sourceBean;

    @Override
    protected void init() {
        setTitle("货源详情");
        // The cast expects the sender to have put a SourceBean under this key, as
        // AllSourceActivity does.
        sourceBean = (SourceBean) getIntent().getSerializableExtra("sourceBean");
        tv_company.setText(sourceBean.getCom());
        // For start values A, B and C the line reads 发货地址：A·B·C.
        tv_addr_from.setText("发货地址：" + sourceBean.getStart_province() + "·" + sourceBean.getStart_city()
                + "·" + sourceBean.getStart_county());
        tv_addr_from_detail.setText(sourceBean.getStart_area());
        tv_addr_to.setText("收货地址：" + sourceBean.getEnd_province() + "·" + sourceBean.getEnd_city()
                + "·" + sourceBean.getEnd_county());
        tv_addr_to_detail.setText(sourceBean.getEnd_area());
        // The remaining fields all go through setLabel, so each label is dark and each value grey.
        setLabel(tv_goods_type, "货物类型：", sourceBean.getGoods_type());
        setLabel(tv_goods_price, "货物价格：", sourceBean.getGoods_price());
        setLabel(tv_car_type, "车型：", sourceBean.getCar_type());
        setLabel(tv_car_length, "车长：", sourceBean.getCar_length());
        setLabel(tv_desc, "备注信息：", sourceBean.getNote());
        setLabel(tv_friget_price, "运费单价：", sourceBean.getTrans_price());
        setLabel(tv_loss, "途耗率：", sourceBean.getLoss_rate());
        setLabel(tv_info_fee, "信息费：", sourceBean.getMessage_price());
        setLabel(tv_load_date, "装车日期：", sourceBean.getLodingDate());
        setLabel(tv_load_time, "装车时间：", sourceBean.getLoadingTime());
        setLabel(tv_load_fee, "装车费用：", sourceBean.getLoading_price());
        setLabel(tv_sender, "发货人：", sourceBean.getStart_person());
        setLabel(tv_unload_time, "卸车时间：", sourceBean.getUnloadingTime());
        setLabel(tv_unload_fee, "卸车费用：", sourceBean.getUnloading_price());
        setLabel(tv_receiver, "收货人：", sourceBean.getEnd_person());
        setLabel(tv_pay_model, "支付方式：", sourceBean.getPayModel());
        setLabel(tv_oil, "油卡抵扣：", sourceBean.getOil());
    }

    /**
     * The label dark and the value grey, as OrderDetailActivity shows them.
     */
    private void setLabel(TextView textView, String label, String value) {
        // A null value shows as the word null, because it is joined by string concatenation.
        SpannableString spannableString = new SpannableString(label + value);
        // For label 车长： (3 characters) and value 13, the text has length 5: characters 0 to 3 get
        // #333333 and 3 to 5 get #999999.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Exclusive bounds on both spans keep text inserted at a span edge from taking that span's
        // colour.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), label.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @OnClick(R.id.btn_receive)
    void onClick(View v) {
        // Converted to a String because the presenter takes the id as text.
        presenter.addOrder(sourceBean.getId() + "");
    }

    @Override
    public void toOrderDetail(String orderId) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        // Finishing after starting the order screen means Back from there skips this detail
        // screen.
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_detail_source;
    }
}
