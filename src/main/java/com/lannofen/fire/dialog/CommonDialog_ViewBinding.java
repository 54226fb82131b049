/*
 * ButterKnife binding for CommonDialog that fills contentTxt from the view tree and wires the OK
 * button's debounced clicks to the dialog's onClick. The button view is kept so unbind can remove
 * its listener. unbind may run only once and throws on a second call.
 */
package com.lannofen.fire.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannofen.fire.R;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  private View view7f080030;

  @UiThread
  public CommonDialog_ViewBinding(CommonDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonDialog_ViewBinding(final CommonDialog target, View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without the content id makes binding fail instead of leaving the
    // field null.
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view7f080030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTxt = null;

    view7f080030.setOnClickListener(null);
    view7f080030 = null;
  }
}
