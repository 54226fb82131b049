/*
 * Loads the URL from the launching Intent's "url" extra in a WebView, showing load progress in a
 * bar that is hidden once a page finishes, and uses the page's title as the screen title.
 */
package com.lannofen.fire.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.lannofen.fire.R;
import com.lannofen.fire.base.BaseMvpActivity;

public class WebActivity extends BaseMvpActivity {

	@BindView(R.id.webView)
	WebView webView;
	@BindView(R.id.pb)
	ProgressBar pb;

	@Override
	protected void init(){
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");

		webView.loadUrl(url);

		webView.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// pb is nulled when the bindings are cleared, so WebView callbacks arriving after
				// that skip the bar instead of throwing.
				if (pb != null) {
					pb.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}
		});

		webView.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Runs for every finished page, including ones reached through links, so the title
				// follows the current page.
				setTitle(view.getTitle());
				if (pb != null) {
					pb.setVisibility(View.GONE);
				}
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				// This overload is called for errors on any resource; only the main page's shows the
				// error view.
				if (request.isForMainFrame()) {
					showErrorView();
				}
			}
		});
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_web;
	}
}
