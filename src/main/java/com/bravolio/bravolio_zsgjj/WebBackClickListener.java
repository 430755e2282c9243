/*
 * Back button for WebActivity: steps back through the WebView's history when it can, and otherwise
 * finishes the activity, which also covers a null webView.
 */
package com.bravolio.bravolio_zsgjj;

import android.view.View;

final class WebBackClickListener implements View.OnClickListener {

	WebBackClickListener(WebActivity webActivity){
		this.activity = webActivity;
	}

	final WebActivity activity;
	@Override
	public final void onClick(View view) {
		if (activity.webView != null && activity.webView.canGoBack()) {
			activity.webView.goBack();
			
		} else {
			activity.finish();
		}
	}

}
