/*
 * Attached to HomeActivity's list. The activity reference is stored, but onItemClick never reads
 * it.
 */
package com.bravolio.bravolio_zsgjj;

import android.view.View;
import android.widget.AdapterView;

/**
 * 首页条目点击事件（不做处理）
 */
final class HomeItemClickListener implements AdapterView.OnItemClickListener {
	HomeItemClickListener(HomeActivity activity){
		this.activity = activity;
	}
	final HomeActivity activity;
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

}
