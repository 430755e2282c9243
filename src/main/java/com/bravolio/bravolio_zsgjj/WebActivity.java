/*
 * Loads the page named in the launching intent into a WebView and shows the intent's title and
 * optional header image. A weburl that does not start with file or http is prefixed with the
 * website string resource, and every URL gets channel=app and a timestamp appended, followed by
 * the optional parm extra. The back key steps through the WebView history before leaving the
 * activity. onAuthSuccess sets loadFinished.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class WebActivity extends NoTitleActivity {

	WebView webView;
	ProgressBar progressBar;
	/**
	 * Starts false and is set to true only by onAuthSuccess.
	 */
	boolean loadFinished=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		//Get the info of this page.
		Intent intent = getIntent();
		String temp=intent.getStringExtra("weburl");
		// Requires weburl to be non-null and at least four characters long, since substring(0, 4)
		// throws otherwise; because only four characters are compared, https also matches http.
		String strProtocol=temp.substring(0, 4);
		String weburl="";
		// For example, a relative path such as news/a.html is appended to R.string.website, while
		// any value starting with file or http (in any letter case) is used as given.
		if(strProtocol.equalsIgnoreCase("file")||strProtocol.equalsIgnoreCase("http"))
			weburl=temp;
		else
			weburl=this.getResources().getString(R.string.website)+temp;


		//Add "?channel=app&dt="+ current time
		weburl+="?channel=app&dt="+System.currentTimeMillis();
		//Add parm
		String parm = intent.getStringExtra("parm");
		// The query string was already opened with ?, so parm is joined with &; for example, a
		// parm of id=5 makes the URL end in &id=5 after the timestamp.
		if(parm!=null)
			weburl+="&"+parm;
		
		String title = intent.getStringExtra("title");
		int img = intent.getIntExtra("img", 0);

		TextView tv_Title = (TextView) findViewById(R.id.head_center_text);
		tv_Title.setText(title);

		ImageView iv_Img = (ImageView) findViewById(R.id.head_center_img);
		
		// 0 is the default of getIntExtra and means no image; NewMainBannerClickListener passes 0
		// explicitly.
		if(img!=0)
			iv_Img.setImageResource(img);
		progressBar=(ProgressBar)findViewById(R.id.progressBar);
		webView = (WebView) findViewById(R.id.wv_main);
		// JavaScript is enabled for the loaded page; wide viewport together with overview mode
		// makes pages first fit the screen width.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.loadUrl(weburl);

		Button btnBack = (Button) findViewById(R.id.btn_fundinfo_close);
		btnBack.setOnClickListener(new WebBackClickListener(this));
		webView.setWebChromeClient(new WebDialogChromeClient(this));
		webView.setWebViewClient(new WebPageStateClient(this));
	}

	/** 网页提示认证成功：标记完成，提示框确定后关闭页面 */
	final void onAuthSuccess() {
		loadFinished = true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the page history; only when there is no earlier page does the
		// key fall through to the default handling, which leaves the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
