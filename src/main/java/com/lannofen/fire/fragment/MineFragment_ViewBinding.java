/*
 * Connects MineFragment's RecyclerView field to its view after the base class binds its own
 * fields, and clears it on unbind. The fragment's other views come from its hand-inflated header.
 */
package com.lannofen.fire.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lannofen.fire.R;
import com.lannofen.fire.base.BaseMvpFragment_ViewBinding;

public class MineFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
    private MineFragment target;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        super(target, source);

        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // Unbinding twice fails here, because the first unbind nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;

        super.unbind();
    }
}
