/*
 * Binds UnloadActivity's action button and image to its fields and forwards taps on either to the
 * same onClick, which switches on the view id. unbind clears the fields and both listeners and may
 * be called only once.
 */
package com.lannofen.fire.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannofen.fire.R;
import com.lannofen.fire.base.BaseMvpActivity_ViewBinding;

public class UnloadActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
	private UnloadActivity target;

	/**
	 * Held so unbind can remove both listeners after the activity's fields have been nulled.
	 */
	private View btnActionView;
	private View ivBondView;

	@UiThread
	public UnloadActivity_ViewBinding(UnloadActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UnloadActivity_ViewBinding(final UnloadActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		// Throws IllegalStateException naming the field and method if the id is missing; castView
		// throws likewise if the view isn't a Button.
		view = Utils.findRequiredView(source, R.id.btn_action, "field 'btn_action' and method 'onClick'");
		target.btn_action = Utils.castView(view, R.id.btn_action, "field 'btn_action'", Button.class);
		btnActionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_bond, "field 'iv_bond' and method 'onClick'");
		target.iv_bond = Utils.castView(view, R.id.iv_bond, "field 'iv_bond'", ImageView.class);
		ivBondView = view;
		// Both views share onClick, so the id of the clicked view is what selects the action.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		UnloadActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.btn_action = null;
		target.iv_bond = null;

		btnActionView.setOnClickListener(null);
		btnActionView = null;
		ivBondView.setOnClickListener(null);
		ivBondView = null;
		super.unbind();
	}
}
