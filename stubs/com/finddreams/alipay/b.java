// Stand-in for the grid widget library's adapter: each cell shows an icon over its name.
package com.finddreams.alipay;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class b extends BaseAdapter {
	private final Context context;
	private final String[] names;
	private final int[] iconIds;

	public b(Context context, String[] names, int[] iconIds) {
		this.context = context;
		this.names = names;
		this.iconIds = iconIds;
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout cell = (LinearLayout) convertView;
		if (cell == null) {
			cell = new LinearLayout(context);
			cell.setOrientation(LinearLayout.VERTICAL);
			cell.setGravity(Gravity.CENTER);
			cell.setPadding(0, 16, 0, 16);
			cell.addView(new ImageView(context));
			TextView name = new TextView(context);
			name.setGravity(Gravity.CENTER);
			cell.addView(name);
		}
		((ImageView) cell.getChildAt(0)).setImageResource(iconIds[position]);
		((TextView) cell.getChildAt(1)).setText(names[position]);
		return cell;
	}
}
