/*
 * Home screen that lists four string resources in a plain one-line ListView built in code, with
 * taps handed to HomeItemClickListener.
 */
package com.bravolio.bravolio_zsgjj;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * 首页：首页条目的列表
 */
public class HomeActivity extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Row positions follow this array's order, so position 0 is home_gzdt and position 3 is
		// home_hzyh.
		String[] entries = { getString(R.string.home_gzdt), getString(R.string.home_zcfg),
				getString(R.string.home_ywzn), getString(R.string.home_hzyh) };
		ListView listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, entries));
		listView.setOnItemClickListener(new HomeItemClickListener(this));
		setContentView(listView);
	}
}
