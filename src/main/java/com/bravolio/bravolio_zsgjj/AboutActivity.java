/*
 * Shows a web page in a WebView with a heading above it. The page address and the heading text
 * come from the launching Intent's "url" and "title" extras. A close button is handled by
 * AboutFinishListener, and the options menu is inflated from R.menu.about.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

/**
 * 关于页面，在WebView中显示传入的网址和标题
 */

public class AboutActivity extends NoTitleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		//关闭
		Button btnClose = (Button) this.findViewById(R.id.btn_about_return);
		btnClose.setOnClickListener(new AboutFinishListener(this));

		Intent intent = this.getIntent();
		String url = intent.getStringExtra("url");
		String title = intent.getStringExtra("title");
		
		TextView aboutTitle = (TextView) this.findViewById(R.id.about_title);
		aboutTitle.setText(title);

		WebView browser = (WebView) this.findViewById(R.id.web_about);
		// JavaScript is switched on before loadUrl, so scripts on the first loaded page already
		// run.
		browser.getSettings().setJavaScriptEnabled(true);

		// Scroll bars are set to overlay the content and are then turned off in both directions.
		browser.setScrollBarStyle( WebView.SCROLLBARS_OUTSIDE_OVERLAY );
		browser.setVerticalScrollBarEnabled(false);
		browser.setHorizontalScrollBarEnabled(false);
		browser.loadUrl(url);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.about, menu);
		return true;
	}

}
