/*
 * Connects OrderDetailActivity's annotated view fields and its click handler to the views of a
 * layout. The constructor looks up each view by id under the given root, checks its type, stores
 * it in the activity's field, and gives the four buttons listeners that forward to the activity's
 * onClick. unbind reverses this by clearing every field and listener. It may run only once per
 * binding, and afterwards the activity's view fields are null.
 */
package com.lannofen.fire.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannofen.fire.R;
import com.lannofen.fire.base.BaseMvpActivity_ViewBinding;

public class OrderDetailActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. Null marks the binding as cleared.
   */
  private OrderDetailActivity target;

  /**
   * The button views are kept here so unbind can still remove their listeners after the activity's
   * fields are nulled.
   */
  private View btnNaviView;
  private View btnTraceView;
  private View btnCancelView;
  private View btnActionView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // The parent binding runs first and binds the base activity's own views.
    super(target, source);

    this.target = target;

    // Throws an exception naming the field if the id is absent or the view is not a TextView, so
    // the layout must contain every id bound below.
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_addr_from = Utils.findRequiredViewAsType(source, R.id.tv_addr_from, "field 'tv_addr_from'", TextView.class);
    target.tv_addr_from_detail = Utils.findRequiredViewAsType(source, R.id.tv_addr_from_detail, "field 'tv_addr_from_detail'", TextView.class);
    target.tv_addr_to = Utils.findRequiredViewAsType(source, R.id.tv_addr_to, "field 'tv_addr_to'", TextView.class);
    target.tv_addr_to_detail = Utils.findRequiredViewAsType(source, R.id.tv_addr_to_detail, "field 'tv_addr_to_detail'", TextView.class);
    target.tv_goods_type = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tv_goods_type'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.tv_car_length = Utils.findRequiredViewAsType(source, R.id.tv_car_length, "field 'tv_car_length'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_friget_price = Utils.findRequiredViewAsType(source, R.id.tv_friget_price, "field 'tv_friget_price'", TextView.class);
    target.tv_loss = Utils.findRequiredViewAsType(source, R.id.tv_loss, "field 'tv_loss'", TextView.class);
    target.tv_info_fee = Utils.findRequiredViewAsType(source, R.id.tv_info_fee, "field 'tv_info_fee'", TextView.class);
    target.tv_load_date = Utils.findRequiredViewAsType(source, R.id.tv_load_date, "field 'tv_load_date'", TextView.class);
    target.tv_load_time = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tv_load_time'", TextView.class);
    target.tv_load_fee = Utils.findRequiredViewAsType(source, R.id.tv_load_fee, "field 'tv_load_fee'", TextView.class);
    target.tv_sender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'tv_sender'", TextView.class);
    target.tv_unload_time = Utils.findRequiredViewAsType(source, R.id.tv_unload_time, "field 'tv_unload_time'", TextView.class);
    target.tv_unload_fee = Utils.findRequiredViewAsType(source, R.id.tv_unload_fee, "field 'tv_unload_fee'", TextView.class);
    target.tv_receiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tv_receiver'", TextView.class);
    target.tv_pay_model = Utils.findRequiredViewAsType(source, R.id.tv_pay_model, "field 'tv_pay_model'", TextView.class);
    target.tv_oil = Utils.findRequiredViewAsType(source, R.id.tv_oil, "field 'tv_oil'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // Buttons are found and cast in two steps because the same view also receives a click
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_navi, "field 'btn_navi' and method 'onClick'");
    target.btn_navi = Utils.castView(view, R.id.btn_navi, "field 'btn_navi'", Button.class);
    btnNaviView = view;
    // DebouncingOnClickListener filters out rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_trace, "field 'btn_trace' and method 'onClick'");
    target.btn_trace = Utils.castView(view, R.id.btn_trace, "field 'btn_trace'", Button.class);
    btnTraceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btn_action' and method 'onClick'");
    target.btn_action = Utils.castView(view, R.id.btn_action, "field 'btn_action'", Button.class);
    btnActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.tv_company = null;
    target.tv_addr_from = null;
    target.tv_addr_from_detail = null;
    target.tv_addr_to = null;
    target.tv_addr_to_detail = null;
    target.tv_goods_type = null;
    target.tv_goods_price = null;
    target.tv_car_type = null;
    target.tv_car_length = null;
    target.tv_desc = null;
    target.tv_friget_price = null;
    target.tv_loss = null;
    target.tv_info_fee = null;
    target.tv_load_date = null;
    target.tv_load_time = null;
    target.tv_load_fee = null;
    target.tv_sender = null;
    target.tv_unload_time = null;
    target.tv_unload_fee = null;
    target.tv_receiver = null;
    target.tv_pay_model = null;
    target.tv_oil = null;
    target.ll_bottom = null;
    target.btn_navi = null;
    target.btn_trace = null;
    target.btn_cancel = null;
    target.btn_action = null;

    // Removing the listeners drops their references to the activity.
    btnNaviView.setOnClickListener(null);
    btnNaviView = null;
    btnTraceView.setOnClickListener(null);
    btnTraceView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnActionView.setOnClickListener(null);
    btnActionView = null;

    // The parent unbinding runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
