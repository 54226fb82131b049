/*
 * Fragment counterpart of BaseMvpActivity. It gives the fragment a presenter once its view exists
 * and routes loading, error and empty states to the optional loadingLayout or to a CommonLoading
 * dialog. The presenter is created only while null, so if the view is recreated, init runs again
 * with the same presenter. The presenter is cleared in onDestroy, not when the view goes away.
 */
package com.lannofen.fire.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lannofen.fire.R;
import com.lannofen.fire.dialog.CommonLoading;
import com.lannofen.fire.mvp.presenter.BasePresenter;
import com.lannofen.fire.mvp.view.IView;
import com.lannofen.fire.util.TUtil;
import com.lannofen.fire.widget.loading.LoadingLayout;

public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements IView, LoadingLayout.LoadingRefreshListener {
    protected T presenter;

    @Nullable
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private CommonLoading progressDialog = null;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after super.onViewCreated, so init sees whatever views the base fragment set up.
        initPresenter();
    }

    @SuppressWarnings("unchecked")
    private void initPresenter() {
        if (presenter == null) {
            presenter = (T) TUtil.getT(this, 0);
            // Unlike the activity, a null presenter here is not checked, so TUtil.getT must
            // resolve one for every subclass.
            presenter.setVM(this);
        }
        init();
    }

    protected abstract void init();

    @Override
    public void showLoading(boolean inLayout) {
        if (inLayout) {
            if (loadingLayout != null) {
                loadingLayout.showLoadingView();
            }
        } else {
            if (progressDialog == null) {
                // getContext is the host activity while the fragment is attached; the dialog is
                // created at most once until hideLoading nulls it.
                progressDialog = new CommonLoading(getContext());
                progressDialog.show();
            }
        }
    }

    @Override
    public void hideLoading() {
        if (loadingLayout != null) {
            loadingLayout.hideLoadingView();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showErrorView() {
        if (loadingLayout != null) {
            loadingLayout.setListener(this);
            loadingLayout.showErrorView();
        }
    }

    @Override
    public void showEmptyView() {
        if (loadingLayout != null) {
            loadingLayout.showEmptyView();
        }
    }

    @Override
    public void showContentView() {
        if (loadingLayout != null) {
            loadingLayout.showContentView();
        }
    }

    /**
     * Unlike the activity, nothing is filtered here, so the token-invalid text is also shown as a
     * toast.
     */
    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNetErrMessage() {
        Toast.makeText(getContext(), getString(R.string.net_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onDestroy() {
        // Cleared on destroy, as the activity clears its presenter.
        if (presenter != null) {
            presenter.clear();
        }
        super.onDestroy();
    }
}
