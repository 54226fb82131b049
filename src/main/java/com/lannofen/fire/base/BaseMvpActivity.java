/*
 * Adds a presenter and loading, error and empty states to BaseActivity. After the base setup has
 * bound the views, the presenter is resolved through TUtil.getT(this, 0), given this screen as its
 * view, and then init runs. Loading shows either inside the optional loadingLayout or as a
 * CommonLoading dialog, and hideLoading clears both. Showing the error view registers this screen
 * as the retry listener, so subclasses that override refresh receive retries. The presenter is
 * cleared before the base onDestroy unbinds the views.
 */
package com.lannofen.fire.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lannofen.fire.R;
import com.lannofen.fire.dialog.CommonLoading;
import com.lannofen.fire.mvp.presenter.BasePresenter;
import com.lannofen.fire.mvp.view.IView;
import com.lannofen.fire.util.TUtil;
import com.lannofen.fire.widget.loading.LoadingLayout;

public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements IView, LoadingLayout.LoadingRefreshListener {
    protected T presenter;

    @Nullable
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private CommonLoading progressDialog = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so init sees bound views and an attached presenter.
        initPresenter();
    }

    @SuppressWarnings("unchecked")
    private void initPresenter() {
        // Only resolved when null, and a null result is tolerated, so screens without a usable
        // presenter type still reach init.
        if (presenter == null) {
            presenter = (T) TUtil.getT(this, 0);
            if (presenter != null) {
                presenter.setVM(this);
            }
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
            // While a dialog exists, repeated calls do nothing; hideLoading nulls it so the next
            // call creates a fresh one.
            if (progressDialog == null) {
                progressDialog = new CommonLoading(this);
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

    @Override
    public void showMessage(String message) {
        // Messages containing the text of the TokenBroadcastReceiver dialog are dropped, so the
        // user sees that dialog instead of a duplicate toast.
        if (message != null && !message.contains("账号已在其它设备登录")) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNetErrMessage() {
        Toast.makeText(this, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void refresh() {

    }

    @Override
    protected void onDestroy() {
        // Cleared however the screen goes, toolbar or system back alike.
        if (presenter != null) {
            presenter.clear();
        }
        super.onDestroy();
    }
}
