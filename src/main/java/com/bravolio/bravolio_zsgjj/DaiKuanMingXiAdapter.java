/*
 * Feeds a list view with one row per record in AppState.paymentList, filling each row from that
 * record's fields. getCount and getView read the shared list on every call, so whatever replaces
 * AppState.paymentList is what the list shows after its next redraw, and a null list shows no
 * rows. The activity supplies the resources for the closing note, while the context supplies the
 * inflater.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

final class DaiKuanMingXiAdapter extends BaseAdapter {

    final PersonDaiKuanMingXiActivity activity;

    private LayoutInflater inflater;

    public DaiKuanMingXiAdapter(PersonDaiKuanMingXiActivity activity, Activity context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return AppState.paymentList == null ? 0 : AppState.paymentList.length();
    }

    @Override
    public final Object getItem(int i) {
        // The position itself is returned, not the JSON record, so callers must look the record up
        // in AppState.paymentList.
        return i;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
        // A recycled row is reused as is, so every field below, including the closing note's
        // visibility, has to be set again on each call.
        if (view == null)
            view = inflater.inflate(R.layout.listview_daikuan_item, parent, false);
        try {
            if (AppState.paymentList != null) {
                JSONObject record = AppState.paymentList
                        .getJSONObject(i);
                String date = record.getString("rq");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String ny = "";
                // The rq value is expected in yyyy-MM-dd form and is shown as yyyy年MM月dd日 in the
                // date field and as yyyy年MM月 in the month label; if parsing fails, the raw text is
                // shown and the month label stays blank.
                try {
                    Date parsedDate = sdf.parse(date);
                    sdf = new SimpleDateFormat("yyyy年MM月dd日");
                    date = sdf.format(parsedDate);
                    sdf = new SimpleDateFormat("yyyy年MM月");
                    ny = sdf.format(parsedDate);
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }

                ((TextView) view.findViewById(R.id.dkmx_item_ny)).setText(ny);
                ((TextView) view.findViewById(R.id.lv_item_daikuan_date))
                        .setText(date);
                ((TextView) view.findViewById(R.id.lv_item_daikuan_zhaiyao))
                        .setText(record.getString("zy"));

                ((TextView) view.findViewById(R.id.lv_item_daikuan_benjin))
                        .setText("本金:" + record.getString("ssbj"));
                ((TextView) view.findViewById(R.id.lv_item_daikuan_lx))
                        .setText("利息:" + record.getString("sslx"));

                TextView tipsTv = (TextView) view.findViewById(R.id.lv_item_daikuan_endtips);
                // Only the last row, where i + 1 equals the list length, shows the closing note
                // with the current year filled into lv_item_endtips; with 3 records that is index
                // 2, and every other row hides it.
                if (i + 1 == AppState.paymentList.length()) {
                    sdf = new SimpleDateFormat("yyyy");
                    tipsTv.setText(String.format(activity.getResources().getString(R.string.lv_item_endtips), sdf.format(new Date())));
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
