/*
 * Base for a tabbed main screen whose parts come from a subclass. onCreate hides the title bar,
 * sets the tab layout, calls initTabs and then adds the subclass's top view to top_container.
 * setupTabHost is for a subclass to call once the layout is set. For each index it takes a text
 * indicator styled by setupTabView, a title used as the tab tag, and an intent for the tab's
 * content.
 */
package com.bravolio.baseapi;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TextView;

import com.bravolio.bravolio_zsgjj.R;

/**
 * 分页主界面的基类：顶部栏由子类提供，底部每个分页的文字、图标与内容也由子类给出，分页的标签即其标题
 */
@SuppressWarnings("deprecation")
public abstract class TabHostActivity extends TabActivity {

	protected abstract String getTabTitle(int index);

	protected abstract void setupTabView(TextView textView, int index);

	protected abstract Intent getTabIntent(int index);

	protected abstract void initTabs();

	protected abstract View createTopView();

	protected abstract int getTabCount();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title request has to come before setContentView, because the framework rejects
		// feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_tab_host);
		// initTabs runs after setContentView so the layout's TabHost and top_container already
		// exist when it and createTopView run.
		initTabs();
		((ViewGroup) findViewById(R.id.top_container)).addView(createTopView());
	}

	protected void setupTabHost() {
		TabHost tabHost = getMainTabHost();
		// getTabCount is called again on every pass; with a count of zero no tab is added.
		for (int i = 0; i < getTabCount(); i++) {
			TextView tabView = new TextView(this);
			setupTabView(tabView, i);
			tabHost.addTab(tabHost.newTabSpec(getTabTitle(i)).setIndicator(tabView).setContent(getTabIntent(i)));
		}
	}

	protected TabHost getMainTabHost() {
		return getTabHost();
	}
}
