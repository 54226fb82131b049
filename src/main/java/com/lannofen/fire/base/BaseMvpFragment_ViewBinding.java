package com.lannofen.fire.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannofen.fire.R;
import com.lannofen.fire.widget.loading.LoadingLayout;

/**
 * Binds only the optional loading_layout of a BaseMvpFragment from the root view it is given, and
 * clears it on unbind. It implements Unbinder directly rather than extending another binding. A
 * null field means the layout lacked that view.
 */
public class BaseMvpFragment_ViewBinding implements Unbinder {
  private BaseMvpFragment target;

  @UiThread
  public BaseMvpFragment_ViewBinding(BaseMvpFragment target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findOptionalViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMvpFragment target = this.target;
    // Unbinding twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
  }
}
