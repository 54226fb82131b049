/*
 * Binds WebActivity's webView and pb fields from the decor view or a given root, and nulls them in
 * unbind.
 */
package com.lannofen.fire.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lannofen.fire.R;
import com.lannofen.fire.base.BaseMvpActivity_ViewBinding;

public class WebActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
	private WebActivity target;

	@UiThread
	public WebActivity_ViewBinding(WebActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WebActivity_ViewBinding(WebActivity target, View source) {
		super(target, source);

		this.target = target;

		// Each lookup fails with IllegalStateException naming the field if the id is missing or
		// the view type doesn't match.
		target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
		target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
	}

	@Override
	public void unbind() {
		WebActivity target = this.target;
		if (target == null) {
			// Reached on a second unbind, since the first one sets target to null.
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.webView = null;
		target.pb = null;
		super.unbind();
	}
}
