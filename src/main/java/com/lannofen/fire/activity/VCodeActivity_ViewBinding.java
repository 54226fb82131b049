/*
 * Connects VCodeActivity's form fields and both buttons to views found under a source view, and
 * removes those connections again on unbind. The constructor first lets the base binding bind its
 * own views. It then fills the activity's fields and sends clicks on btn_code and btn_commit to
 * onClick through debouncing listeners. unbind clears the target, the fields and the listeners,
 * and calls the base unbind last.
 */
package com.lannofen.fire.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannofen.fire.R;
import com.lannofen.fire.base.BaseMvpActivity_ViewBinding;

/**
 * Binds the form of VCodeActivity; RegisterActivity and ForgetActivity have no bindings of their
 * own, so ButterKnife uses this one for both.
 */
public class VCodeActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
  private VCodeActivity target;

  private View btnCodeView;
  private View btnCommitView;

  @UiThread
  public VCodeActivity_ViewBinding(VCodeActivity target) {
    // With no source given, views are looked up under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VCodeActivity_ViewBinding(final VCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'onClick'");
    // btn_code is both a field and a click source, so the one view found here is cast for the
    // field and also kept for removing its listener.
    target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", Button.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // btn_commit only has a click handler and no field, so only its view is kept.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VCodeActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_mobile = null;
    target.et_code = null;
    target.et_password = null;
    target.btn_code = null;

    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    super.unbind();
  }
}
