/*
 * Holds one tab's title, icon resource and content intent, all fixed at construction; the
 * background is the same drawable for every item rather than a stored field.
 */
package com.bravolio.baseapi;

import android.content.Intent;

import com.bravolio.bravolio_zsgjj.R;

/**
 * 一个分页的标题、图标、背景与内容
 */
public class TabItem {
	private String title;
	private int iconResId;
	private Intent intent;

	public TabItem(String title, int iconResId, Intent intent) {
		this.title = title;
		this.iconResId = iconResId;
		this.intent = intent;
	}

	public String getTitle() {
		return title;
	}

	public int getIconResId() {
		return iconResId;
	}

	public int getBackgroundResId() {
		return R.drawable.tab_bg;
	}

	public Intent getIntent() {
		return intent;
	}
}
