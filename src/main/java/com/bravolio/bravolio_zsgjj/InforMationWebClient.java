/*
 * WebViewClient for InforMationActivity. Its page-started, page-finished and receive-error
 * overrides only call the WebViewClient defaults, so the WebView behaves as with a plain client.
 * The activity reference is stored but never used.
 */
package com.bravolio.bravolio_zsgjj;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class InforMationWebClient extends WebViewClient {
	InforMationWebClient(InforMationActivity informationActivity){
		this.activity = informationActivity;
	}
	final InforMationActivity activity;
	@Override
	public final void onPageFinished(WebView view, String url) {
	super.onPageFinished(view, url);
}

@Override
public final void onPageStarted(WebView view, String url, Bitmap favicon) {
	super.onPageStarted(view, url, favicon);
}

@Override
public final void onReceivedError(WebView view, int errorCode, String description,
        String failingUrl) {
	super.onReceivedError(view, errorCode, description, failingUrl);
}

}
