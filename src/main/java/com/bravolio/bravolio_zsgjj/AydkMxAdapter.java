/*
 * Feeds a ListView with rows built from the JSONObjects in AppState.detailList. Each row shows the
 * jyrq, fse and zy fields on a striped background. The last row also shows a footer with the
 * current year formatted into a string resource. The row count is read from detailList on each
 * call, so the list follows whatever that field currently holds.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

final class AydkMxAdapter extends BaseAdapter {

	/**
	 * The first argument supplies resources for colours and strings; the second is used only to
	 * obtain the LayoutInflater.
	 */
	public AydkMxAdapter(AydkMxActivity aydkMxActivity,Activity activity) {
		this.activity = aydkMxActivity;
		inflater = LayoutInflater.from(activity);
	}
	
	final AydkMxActivity activity;
    private LayoutInflater inflater;
	@Override
	public final int getCount() {
		// A null detailList yields an empty list rather than an exception.
		return (AppState.detailList == null) ? 0 : 
			AppState.detailList.length();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the JSON record, so callers must read detailList
		// themselves.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		// Recycled views are reused as they are, which is why the footer visibility is set
		// explicitly in both branches below.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lv_aydy_item, parent, false);
		}
		//设置背景颜色和内容
		if (AppState.detailList != null) {
			// Odd positions are white and even ones use aydk_mx_item_bg. Position 0 is tinted,
			// position 1 is white, and so on.
			if (position%2 == 1) {
				convertView.setBackgroundColor(activity.getResources().getColor(R.color.white));
			} else {
				convertView.setBackgroundColor(activity.getResources().getColor(R.color.aydk_mx_item_bg));
			}
			
			try {
				// getString throws JSONException when a key is missing; the exception is caught
				// below and the view is still returned.
				JSONObject jobj = AppState.detailList.getJSONObject(position);
				//填写记录信息
				String date = jobj.getString("jyrq");
				TextView tv = null;
				tv = (TextView)convertView.findViewById(R.id.lv_aydk_item_date);
				tv.setText(date);
				//发生额
				tv = (TextView)convertView.findViewById(R.id.lv_aydk_item_fse);
				tv.setText(jobj.getString("fse"));
				//摘要
				tv = (TextView)convertView.findViewById(R.id.lv_aydk_item_zy);
				tv.setText(jobj.getString("zy"));
				
				//如果是最后一个记录,显示提示信息
				TextView bottom = (TextView) convertView.findViewById(R.id.lv_aydk_item_endtips);
				// For a list of 5 records, only position 4 shows the footer; every other row hides
				// it with GONE so it takes no space.
				if (position+1 == AppState.detailList.length()) {
					// Formats the four-digit year from the device clock and substitutes it into
					// lv_item_endtips via String.format.
					SimpleDateFormat sdfYear= new SimpleDateFormat("yyyy");
					String yearEnd = sdfYear.format(new Date());
					bottom.setText(String.format(activity.getResources().getString(R.string.lv_item_endtips), yearEnd));
					bottom.setBackgroundColor(activity.getResources().getColor(R.color.white));
					bottom.setVisibility(View.VISIBLE);
				} else {
					bottom.setVisibility(View.GONE);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}

		return convertView;
	}

}
