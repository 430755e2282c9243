/*
 * Item-click listener for a record list: a tap starts the given details activity with the tapped
 * row's position as the int extra "index", so the details screen can open on that row.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击明细列表的一行，打开明细详情页并定位到该行
 */
final class RecordDetailsClickListener implements AdapterView.OnItemClickListener {
	final Activity activity;
	final Class<?> detailsClass;

	RecordDetailsClickListener(Activity activity, Class<?> detailsClass) {
		this.activity = activity;
		this.detailsClass = detailsClass;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, detailsClass);
		intent.putExtra("index", position);
		activity.startActivity(intent);
	}
}
