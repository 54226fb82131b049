/*
 * Connects HomeFragment's banner and row fields to views in the inflated layout after the base
 * class binds its own fields. Clicks on both rows go to HomeFragment.onClick through debouncing
 * listeners. unbind undoes this and may run only once.
 */
package com.lannofen.fire.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lannofen.fire.R;
import com.lannofen.fire.base.BaseMvpFragment_ViewBinding;

public class HomeFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private HomeFragment target;

    /**
     * The row views are kept so unbind can detach their click listeners.
     */
    private View llSourceView;
    private View llOrderView;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        super(target, source);

        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
        View view;
        // Throws if the layout lacks this id; the description string goes into that error message.
        view = Utils.findRequiredView(source, R.id.ll_source, "field 'll_source' and method 'onClick'");
        target.ll_source = Utils.castView(view, R.id.ll_source, "field 'll_source'", LinearLayout.class);
        llSourceView = view;
        // The debouncing listener drops rapid repeated clicks before forwarding to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order, "field 'll_order' and method 'onClick'");
        target.ll_order = Utils.castView(view, R.id.ll_order, "field 'll_order'", LinearLayout.class);
        llOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind fails here instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.ll_source = null;
        target.ll_order = null;

        // Removing the listeners stops the views from holding on to the fragment after unbinding.
        llSourceView.setOnClickListener(null);
        llSourceView = null;
        llOrderView.setOnClickListener(null);
        llOrderView = null;

        // The base bindings are cleared last, after this class's own fields.
        super.unbind();
    }
}
