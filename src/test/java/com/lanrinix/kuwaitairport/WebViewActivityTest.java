/*
 * Robolectric tests of WebViewActivity. With url and title extras, the header shows the title, the
 * page loads, a progress dialog follows page start and finish, and followed links load in the same
 * WebView. With no extras, the header falls back to app_name, nothing loads and no dialog appears.
 */
package com.lanrinix.kuwaitairport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	private WebViewActivity start(Intent intent) {
		// setup() runs create, start and resume, so the layout exists and the initial load has
		// been requested before the assertions.
		return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
	}

	@Test
	public void loadsTheUrlUnderItsTitleWithAProgressDialogAndKeepsLinksInside() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
				.putExtra("url", "http://localhost/flights").putExtra("title", "Flights");
		WebViewActivity activity = start(intent);

		assertEquals("Flights", ((TextView) activity.findViewById(R.id.tv_header)).getText().toString());
		WebView webView = activity.findViewById(R.id.webView1);
		ShadowWebView shadowWebView = shadowOf(webView);
		// The shadow records load requests without fetching anything, so the URL is checked, not
		// the page.
		assertEquals("http://localhost/flights", shadowWebView.getLastLoadedUrl());

		// Pages never really load here, so the client's callbacks are called by hand to drive the
		// dialog.
		WebViewClient client = shadowWebView.getWebViewClient();
		client.onPageStarted(webView, "http://localhost/flights", null);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		client.onPageFinished(webView, "http://localhost/flights");
		assertFalse(progress.isShowing());

		// Returning true means the activity handles the link itself. The shadow then shows that it
		// was loaded into this WebView rather than handed to another app.
		assertTrue(client.shouldOverrideUrlLoading(webView, "http://localhost/lounges"));
		assertEquals("http://localhost/lounges", shadowWebView.getLastLoadedUrl());
	}

	@Test
	public void withoutUrlLoadsNothingAndWithoutTitleShowsTheAppName() {
		WebViewActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class));

		assertEquals(activity.getString(R.string.app_name),
				((TextView) activity.findViewById(R.id.tv_header)).getText().toString());
		// With no url extra, loadUrl is never called, so no URL is recorded.
		assertNull(shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl());
		// No page ever starts, so the progress dialog is never created.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
