package com.lannofen.fire.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannofen.fire.R;
import com.lannofen.fire.base.BaseMvpActivity_ViewBinding;

/**
 * Binds CancelActivity's button field and routes its clicks to the activity's onClick, undoing
 * both in unbind.
 */
public class CancelActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
  private CancelActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the listener after that field
   * is nulled.
   */
  private View btnActionView;

  @UiThread
  public CancelActivity_ViewBinding(CancelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelActivity_ViewBinding(final CancelActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btn_action' and method 'onClick'");
    target.btn_action = Utils.castView(view, R.id.btn_action, "field 'btn_action'", Button.class);
    btnActionView = view;
    // The debouncing listener drops a tap that comes before the previous one was handled, so a
    // double tap does not send the cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CancelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_action = null;

    // Removing the listener stops clicks from reaching a target whose views have been released.
    btnActionView.setOnClickListener(null);
    btnActionView = null;

    super.unbind();
  }
}
