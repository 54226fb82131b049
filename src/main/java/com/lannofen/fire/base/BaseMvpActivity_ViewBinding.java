/*
 * Binds the optional loading_layout view into a BaseMvpActivity and clears it again. It chains to
 * the BaseActivity binding for the toolbar. The lookup is optional, so the field stays null for
 * layouts without that view, which is why BaseMvpActivity checks it for null.
 */
package com.lannofen.fire.base;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lannofen.fire.R;
import com.lannofen.fire.widget.loading.LoadingLayout;

public class BaseMvpActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseMvpActivity target;

  @UiThread
  public BaseMvpActivity_ViewBinding(BaseMvpActivity target) {
    // The decor view is used as the root, so views anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMvpActivity_ViewBinding(BaseMvpActivity target, View source) {
    super(target, source);

    this.target = target;

    target.loadingLayout = Utils.findOptionalViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    BaseMvpActivity target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;

    super.unbind();
  }
}
