/*
 * Opens the page named by the R.string.homeurl resource in a WebView with JavaScript on and scroll
 * bars hidden. Page navigation goes through InforMationWebClient.
 */
package com.bravolio.bravolio_zsgjj;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * 资讯页面，内含一个WebView
 */

public class InforMationActivity extends MyActivity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);

		webView = (WebView) findViewById(R.id.web_info);

		webView.getSettings().setJavaScriptEnabled(true); // 可用JS
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY); // 设置滚动条的样式
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		// The client is set before loadUrl, so it is already in place for the first page.
		webView.setWebViewClient(new InforMationWebClient(this));
		webView.loadUrl(getResources().getString(R.string.homeurl)); // 加载需要显示的网页
	}

}
