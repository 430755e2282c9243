/*
 * Binds each record of AppState.personalDetails to a listview_item row showing the transaction
 * date, summary, month and amount, with the amount in red. Rows alternate background colours, and
 * only the last row shows the closing note. The list is read from shared state on every call, so a
 * null list yields zero rows and a replaced list appears on the next redraw.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

final class PersonMingXiAdapter extends BaseAdapter {

    final PersonMingXiActivity activity;

    private LayoutInflater inflater;

    public PersonMingXiAdapter(PersonMingXiActivity activity, Activity context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return AppState.personalDetails == null ? 0 : AppState.personalDetails.length();
    }

    @Override
    public final Object getItem(int i) {
        // Returns the position, not the record.
        return i;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
        // Recycled rows keep their previous colour, text and note visibility, so each of these is
        // set again below.
        if (view == null) {
            view = inflater.inflate(R.layout.listview_item, parent, false);
        }
        try {
            if (AppState.personalDetails != null) {
                JSONObject record = AppState.personalDetails.getJSONObject(i);
                // Odd positions get white and even ones get list_item_bg, starting with index 0,
                // so rows 0, 1 and 2 read tinted, white, tinted.
                if (i % 2 == 1) {
                    view.setBackgroundColor(activity.getResources().getColor(
                            R.color.white));
                } else {
                    view.setBackgroundColor(activity.getResources().getColor(
                            R.color.list_item_bg));
                }
                ((TextView) view.findViewById(R.id.lv_item_date)).setText(record.getString("jyrq"));
                ((TextView) view.findViewById(R.id.lv_item_zhaiyao)).setText(record.getString("zy"));
                ((TextView) view.findViewById(R.id.lv_item_ssny)).setText(record.getString("ssny"));

                TextView fseTv = (TextView) view.findViewById(R.id.lv_item_fse);
                fseTv.setText(record.getString("fse"));
                // The red colour is applied on every row, so a recycled row needs no reset.
                fseTv.setTextColor(Color.RED);

                TextView tipsTv = (TextView) view.findViewById(R.id.lv_item_endtips);
                // The last row, where i + 1 equals the length, shows the note with the current
                // year and gives it a white background whatever the row's own colour; all other
                // rows hide the note.
                if (i + 1 == AppState.personalDetails.length()) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                    tipsTv.setText(String.format(activity.getResources().getString(R.string.lv_item_endtips), sdf.format(new Date())));
                    tipsTv.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    tipsTv.setVisibility(View.VISIBLE);
                } else {
                    tipsTv.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return view;
    }
}
