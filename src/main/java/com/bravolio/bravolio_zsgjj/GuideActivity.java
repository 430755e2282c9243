/*
 * Guide screen that hands its close, about, contact, hotline and share buttons each to a listener
 * object built with this activity. It also offers showShare, a package-visible method that opens
 * the system chooser for plain text.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.Intent;
import android.os.Bundle;

/**
 * 指南页面：关于、联系我们、服务热线、分享与关闭
 */
public class GuideActivity extends NoTitleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate must come first because NoTitleActivity requests the no-title feature
		// there, and that has to happen before setContentView.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		findViewById(R.id.btn_guide_close).setOnClickListener(new GuideCloseListener(this));
		findViewById(R.id.btn_guide_about).setOnClickListener(new GuideAboutListener(this));
		findViewById(R.id.btn_guide_contact).setOnClickListener(new GuideContactListener(this));
		findViewById(R.id.btn_guide_hotline).setOnClickListener(new GuideHotlineListener(this));
		findViewById(R.id.btn_guide_share).setOnClickListener(new GuideShareListener(this));
	}

	/** 用系统的分享选择框分享文字 */
	final void showShare(String title, String subject, String text, String image) {
		// ACTION_SEND of type text/plain carries only the subject and text extras; title becomes
		// the chooser's heading.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		startActivity(Intent.createChooser(intent, title));
	}
}
