/*
 * Builds contact list rows from three parallel String arrays on ContactusActivity: names,
 * addresses and phones. Row i shows element i of each array. The row count comes from names alone,
 * so addresses and phones must be at least as long or getView throws
 * ArrayIndexOutOfBoundsException.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class ContactusAdapter extends BaseAdapter {
	
	public ContactusAdapter(ContactusActivity contactusActivity,Activity activity) {
		this.activity = contactusActivity;
		inflater = LayoutInflater.from(activity);
	}
	
	final ContactusActivity activity;
    private LayoutInflater inflater;
	@Override
	public final int getCount() {
		// A null names array gives zero rows, so getView is never asked for a row.
		return (activity.names == null) ? 0 : 
			activity.names.length;
	}

	@Override
	public final Object getItem(int position) {
		// No item object or stable id is offered: getItem is always null and getItemId always 0.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		// Inflates only when no recycled view is given; all three texts are overwritten below, so
		// reused rows show no stale data.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listview_contactus_item, parent, false);
		}
		TextView textTemp;
		textTemp = (TextView) convertView.findViewById(R.id.lv_item_contactus_dwmc);
		textTemp.setText(activity.names[position]);
		
		textTemp = (TextView) convertView.findViewById(R.id.lv_item_contatus_address);
		textTemp.setText(activity.addresses[position]);
		
		textTemp = (TextView) convertView.findViewById(R.id.lv_item_contactus_phone);
		textTemp.setText(activity.phones[position]);
		return convertView;
	}

}
