/*
 * Connects AllSourceActivity's rv field to the RecyclerView with id rv in the given view tree, and
 * unbind reverses that.
 */
package com.lannofen.fire.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lannofen.fire.R;
import com.lannofen.fire.base.BaseMvpActivity_ViewBinding;

public class AllSourceActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
  private AllSourceActivity target;

  @UiThread
  public AllSourceActivity_ViewBinding(AllSourceActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllSourceActivity_ViewBinding(AllSourceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllSourceActivity target = this.target;
    // Nulling target first makes a second unbind fail here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    super.unbind();
  }
}
