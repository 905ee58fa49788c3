/*
 * Shows one web page inside a WebView, taking the address from the launching intent's "url" extra
 * and the header text from its "title" extra, or from the app name when there is no title. One
 * progress dialog is shared with the inner client. It is shown when a page starts loading and
 * dismissed when the page finishes, when a link is followed, or when the activity is destroyed.
 * Links clicked inside the page load back into the same WebView.
 */
package com.lanrinix.kuwaitairport;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

public class WebViewActivity extends Activity {
	private WebView mWebView;
	/**
	 * Created once in onCreate and reused for every page load; the inner client reaches it through
	 * the outer instance.
	 */
	private ProgressDialog dialog;
	private String url;
	private TextView mHeader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);

		mWebView = findViewById(R.id.webView1);

		dialog = new ProgressDialog(this);
		dialog.setMessage("Loading ...");
		// Not cancelable, so the back key can't close it; only the client callbacks or onDestroy
		// dismiss it.
		dialog.setCancelable(false);

		mHeader = findViewById(R.id.tv_header);

		mWebView.setWebViewClient(new MyCustomWebViewClient());
		WebSettings webSettings = mWebView.getSettings();

		webSettings.setSaveFormData(false);

		webSettings.setJavaScriptEnabled(true);

		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);

		webSettings.setSupportZoom(true);

		// getStringExtra gives null when no "url" extra was passed; the isEmpty check below
		// handles both null and "".
		url = getIntent().getStringExtra("url");

		if (getIntent().hasExtra("title")) {
			String title = getIntent().getStringExtra("title");
			mHeader.setText(title);
		} else
			mHeader.setText(R.string.app_name);

		// With a null or empty url nothing loads, onPageStarted never fires, and the dialog is
		// never shown.
		if (!TextUtils.isEmpty(url))
			mWebView.loadUrl(url);


	}

	@Override
	protected void onDestroy() {
		// Dismissed here so the dialog is not left attached to the window of a destroyed activity.
		dialog.dismiss();
		super.onDestroy();
	}

	private class MyCustomWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);

			dialog.show();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loads the clicked link in this same view; onPageStarted then shows the dialog again,
			// and returning true tells WebView the app handled the navigation.
			dialog.dismiss();
			view.loadUrl(url);
			return true;
		}

	}
}
