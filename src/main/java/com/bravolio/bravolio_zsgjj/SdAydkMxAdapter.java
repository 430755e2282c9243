/*
 * Fills lv_aydy_item rows from the records in AppState.queryList with date, amount and summary,
 * alternating the row colours and adding the closing note under the last row. Each call reads the
 * shared list afresh, so a null list means zero rows.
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

final class SdAydkMxAdapter extends BaseAdapter {

    final SdAydkMxActivity activity;
    private LayoutInflater inflater;

    public SdAydkMxAdapter(SdAydkMxActivity activity, Activity context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return AppState.queryList == null ? 0 : AppState.queryList.length();
    }

    @Override
    public Object getItem(int i) {
        // The position is returned in place of the record.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        if (view == null) {
            // A recycled view keeps its old content, so colour, text and note visibility are all
            // set again below.
            view = inflater.inflate(R.layout.lv_aydy_item, parent, false);
        }
        if (AppState.queryList != null) {

            // The colour is chosen before the record is read, so even a record that fails to parse
            // gets a colour; position 1 is white and position 0 is aydk_mx_item_bg.
            if (i % 2 == 1) {
                view.setBackgroundColor(activity.getResources().getColor(
                        R.color.white));
            } else {
                view.setBackgroundColor(activity.getResources().getColor(
                        R.color.aydk_mx_item_bg));
            }

            try {
                JSONObject record = AppState.queryList.getJSONObject(i);

                String date = record.getString("jyrq");
                ((TextView) view.findViewById(R.id.lv_aydk_item_date))
                        .setText(date);

                ((TextView) view.findViewById(R.id.lv_aydk_item_fse))
                        .setText(record.getString("fse"));

                ((TextView) view.findViewById(R.id.lv_aydk_item_zy))
                        .setText(record.getString("zy"));

                TextView tipsTv = (TextView) view.findViewById(R.id.lv_aydk_item_endtips);
                // With 2 records only index 1 passes i + 1 == length and shows the note with the
                // current year on white; the other rows hide it.
                if (i + 1 == AppState.queryList.length()) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                    tipsTv.setText(String.format(activity.getResources().getString(R.string.lv_item_endtips), sdf.format(new Date())));
                    tipsTv.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    tipsTv.setVisibility(View.VISIBLE);
                } else {
                    tipsTv.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return view;
    }

}
