/*
 * Binds the views of a SourceDetailActivity to its fields and routes taps on the receive button to
 * the activity's onClick; unbind undoes both. The one-argument constructor uses the activity's
 * window decor view as the lookup root and delegates to the two-argument one. That constructor
 * calls the parent binding first, so inherited fields are bound before this class's own. The
 * target field doubles as the bound/unbound flag, so each instance can be unbound only once.
 */
package com.lannofen.fire.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannofen.fire.R;
import com.lannofen.fire.base.BaseMvpActivity_ViewBinding;

public class SourceDetailActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
	/**
	 * Non-null from construction until unbind, which uses null here to detect a second call.
	 */
	private SourceDetailActivity target;

	/**
	 * Kept apart from target.btn_receive so unbind can still detach the click listener after it
	 * has cleared the activity's fields.
	 */
	private View btnReceiveView;

	@UiThread
	public SourceDetailActivity_ViewBinding(SourceDetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SourceDetailActivity_ViewBinding(final SourceDetailActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		// Each lookup throws IllegalStateException naming the quoted field if the id is missing
		// from source or the view isn't a TextView, so a layout change fails at bind time rather
		// than later as a null field.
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
		// The button is both a field and a click source, so the view is found once, cast for the
		// field, and the same reference is kept for unbind.
		view = Utils.findRequiredView(source, R.id.btn_receive, "field 'btn_receive' and method 'onClick'");
		target.btn_receive = Utils.castView(view, R.id.btn_receive, "field 'btn_receive'", Button.class);
		btnReceiveView = view;
		// The debouncing listener drops taps that arrive before a re-enable step, posted to the
		// main thread after the first tap, has run, so a rapid double tap calls onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		// Copying into a local lets the method clear the field first and still reach the activity
		// to null its views.
		SourceDetailActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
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
		target.btn_receive = null;

		// Removing the listener drops the path from the button back to the activity through the
		// anonymous listener; the parent's unbind then runs last.
		btnReceiveView.setOnClickListener(null);
		btnReceiveView = null;
		super.unbind();
	}
}
