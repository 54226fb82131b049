/*
 * Adds a progress bar and full-size error and empty text views as children, alongside the content
 * given in the layout. At most one of the error and empty views is visible at a time. Each show
 * call for a state also hides the progress bar, while showLoadingView only turns the bar on and
 * leaves the error and empty views as they are. The error view passes taps on to the refresh
 * listener, if one is set.
 */
package com.lannofen.fire.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lannofen.fire.R;

/**
 * Wraps the content given in the layout and lays a loading, error or empty view over it. A tap
 * on the error view asks the listener to refresh.
 */
public class LoadingLayout extends FrameLayout {
    private final ProgressBar loadingView;
    private final TextView errorView;
    private final TextView emptyView;
    private LoadingRefreshListener listener;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        errorView = stateText(R.string.net_error);
        emptyView = stateText(R.string.empty);
        // The lambda reads listener at tap time, so setListener may be called after construction.
        // While no listener is set, taps do nothing.
        errorView.setOnClickListener(v -> {
            if (listener != null) {
                listener.refresh();
            }
        });
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts in the content state, with the error and empty views hidden and the progress bar
        // gone.
        showContentView();
    }

    private TextView stateText(int text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(R.color.bg);
        return view;
    }

    public void setListener(LoadingRefreshListener listener) {
        this.listener = listener;
    }

    public void showLoadingView() {
        loadingView.setVisibility(VISIBLE);
    }

    public void hideLoadingView() {
        loadingView.setVisibility(GONE);
    }

    public void showErrorView() {
        show(errorView);
    }

    public void showEmptyView() {
        show(emptyView);
    }

    public void showContentView() {
        show(null);
    }

    private void show(View state) {
        // Every state change ends loading first, so callers never need to hide the bar themselves.
        // Passing null, as showContentView does, hides both state views.
        hideLoadingView();
        errorView.setVisibility(state == errorView ? VISIBLE : GONE);
        emptyView.setVisibility(state == emptyView ? VISIBLE : GONE);
    }

    public interface LoadingRefreshListener {
        void refresh();
    }
}
