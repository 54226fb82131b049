/*
 * Looks up the RecyclerView for a TraceActivity's rv field, from the decor view or a given root,
 * and clears it again in unbind.
 */
package com.lannofen.fire.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lannofen.fire.R;
import com.lannofen.fire.base.BaseMvpActivity_ViewBinding;

public class TraceActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
	private TraceActivity target;

	@UiThread
	public TraceActivity_ViewBinding(TraceActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TraceActivity_ViewBinding(TraceActivity target, View source) {
		super(target, source);

		this.target = target;

		// Throws IllegalStateException naming rv if the id is absent or the view isn't a
		// RecyclerView.
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		TraceActivity target = this.target;
		// A second unbind finds target already null and fails here.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.rv = null;
		super.unbind();
	}
}
