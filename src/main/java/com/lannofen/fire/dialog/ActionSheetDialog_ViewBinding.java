/*
 * ButterKnife binding for ActionSheetDialog. It finds the two action TextViews and the two cancel
 * views in the dialog's view tree, assigns the TextViews to the dialog's fields, and routes clicks
 * on all four views to the dialog's onClick through debouncing listeners. Each view is kept in a
 * field so unbind can detach its listener; unbind clears everything and throws if called again.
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

public class ActionSheetDialog_ViewBinding implements Unbinder {
  private ActionSheetDialog target;

  private View view7f0800f8;

  private View view7f0800f9;

  private View view7f080108;

  private View view7f080135;

  @UiThread
  public ActionSheetDialog_ViewBinding(ActionSheetDialog target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionSheetDialog_ViewBinding(final ActionSheetDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_action_0, "field 'tv_action_0' and method 'onClick'");
    target.tv_action_0 = Utils.castView(view, R.id.tv_action_0, "field 'tv_action_0'", TextView.class);
    view7f0800f8 = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still pending, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_1, "field 'tv_action_1' and method 'onClick'");
    target.tv_action_1 = Utils.castView(view, R.id.tv_action_1, "field 'tv_action_1'", TextView.class);
    view7f0800f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cancel views are bound only for clicks; the dialog has no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "method 'onClick'");
    view7f080108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_dialog_cancel, "method 'onClick'");
    view7f080135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call hit the exception above.
    this.target = null;

    target.tv_action_0 = null;
    target.tv_action_1 = null;

    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
    view7f0800f9.setOnClickListener(null);
    view7f0800f9 = null;
    view7f080108.setOnClickListener(null);
    view7f080108 = null;
    view7f080135.setOnClickListener(null);
    view7f080135 = null;
  }
}
