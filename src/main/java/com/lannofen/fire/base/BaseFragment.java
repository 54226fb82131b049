/*
 * Gives fragments a layout from getLayout(), inflated without attaching it to the container, and
 * ButterKnife bindings that last from onCreateView until onDestroyView.
 */
package com.lannofen.fire.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayout() and binds its views until the view is destroyed.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    protected abstract int getLayout();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is only set in onCreateView, so this call depends on that method having run.
        // Unbinding clears the bound view fields once the view is gone.
        unbinder.unbind();
    }
}
