/*
 * Binds MainActivity's two tab labels, casting each to TextView, and routes clicks on either to
 * the activity's onClick. unbind nulls the labels, detaches both listeners and then releases the
 * base binding.
 */
package com.lannofen.fire.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannofen.fire.R;
import com.lannofen.fire.base.BaseMvpActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
  private MainActivity target;

  /**
   * Held apart from the activity's fields so the listeners can still be removed after those fields
   * are nulled.
   */
  private View tvHomeView;
  private View tvMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tv_home' and method 'onClick'");
    target.tv_home = Utils.castView(view, R.id.tv_home, "field 'tv_home'", TextView.class);
    tvHomeView = view;
    // A debouncing listener drops a repeat tap made before the previous one was handled, so one
    // tap makes one tab switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tv_mine' and method 'onClick'");
    target.tv_mine = Utils.castView(view, R.id.tv_mine, "field 'tv_mine'", TextView.class);
    tvMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Nulling target at once makes a second unbind throw rather than detach listeners from views
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_home = null;
    target.tv_mine = null;

    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvMineView.setOnClickListener(null);
    tvMineView = null;

    super.unbind();
  }
}
