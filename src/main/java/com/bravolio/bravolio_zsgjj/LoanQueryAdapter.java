/*
 * Fills a four-row list with the stages of a loan application, one stage per position, from the
 * JSON in AppState.summaryInfo. Each row gets a stage title, the stage date reformatted from
 * yyyy-MM-dd to the yyyy年MM月dd日 form, and an office label picked from the first two characters of
 * the contract field "hth". A stage whose date equals the fixed sentinel string in the code counts
 * as not yet reached: its date and office are cleared and a waiting text is shown instead. A
 * missing JSON key or an unparsable date is caught and logged, which leaves the row partly filled.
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

import org.json.JSONException;

final class LoanQueryAdapter extends BaseAdapter {

    final LoanQueryActivity loanQueryActivity;
    private LayoutInflater inflater;

    public LoanQueryAdapter(LoanQueryActivity loanQueryactivity, Activity activity) {
        super();
        loanQueryActivity = loanQueryactivity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount() {
        // Always four rows, one per case of the switch below, whatever summaryInfo holds.
        return 4;
    }

    @Override
    public final Object getItem(int i) {
        // Items carry no data; the position itself is returned, boxed, and getView reads
        // everything from AppState.
        return i;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup viewGroup) {
        try {
            // Inflates only when the list offers no recycled row to reuse.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.lv_dkapply_item,
                        viewGroup, false);
            }
            // Without summary data the row is returned as inflated or recycled, with no texts set.
            if (AppState.summaryInfo != null) {
                // New formats on each call: sff parses the JSON dates and ysff renders them for
                // display.
                SimpleDateFormat sff = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat ysff = new SimpleDateFormat("yyyy年MM月dd日");
                TextView tvName = (TextView) convertView
                        .findViewById(R.id.lv_dkapply_name);
                TextView tvrq = (TextView) convertView
                        .findViewById(R.id.lv_dkapply_rq);
                TextView tvResult = (TextView) convertView
                        .findViewById(R.id.lv_dkapply_result);
                TextView tvjgh = (TextView) convertView
                        .findViewById(R.id.lv_dkapply_jgh);
                // getString throws JSONException when the key is absent, which skips the rest of
                // this row and lands in the catch at the end.
                String jgh = AppState.summaryInfo.getString("hth");
                // Keeps at most the first two characters, e.g. "0312" gives "03" and the third
                // label; a value shorter than two characters is kept whole and, like any unknown
                // prefix, falls to the default label, which is the same as the one for "01".
                jgh = jgh.length() < 2 ? jgh : jgh.substring(0, 2);
                if (jgh.equals("01")) {
                    tvjgh.setText("市本级");
                } else if (jgh.equals("02")) {
                    tvjgh.setText("定海");
                } else if (jgh.equals("03")) {
                    tvjgh.setText("普陀");
                } else if (jgh.equals("04")) {
                    tvjgh.setText("岱山");
                } else if (jgh.equals("05")) {
                    tvjgh.setText("嵊泗");
                } else {
                    tvjgh.setText("市本级");
                }
                // The position selects the stage; stages not yet reached clear the office label
                // set above.
                switch (i) {
                    case 0: {
                        tvName.setText("受理");
                        // The first stage has no sentinel check, so its date is always parsed.
                        String djrq=AppState.summaryInfo.getString("djrq");
                        try {
                            tvrq.setText(ysff.format(sff.parse(djrq)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case 1: {
                        tvName.setText("审核");
                        String shrq = AppState.summaryInfo.getString("shrq");
                        // The sentinel date means review has not happened yet: date and office are
                        // blanked and a waiting-for-review text is shown.
                        if (shrq.equals("1900-01-01")) {
                            tvrq.setText("");
                            tvResult.setText("等待审核");
                            tvjgh.setText("");
                            break;
                        }
                        try {
                            tvrq.setText(ysff.format(sff.parse(shrq)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case 2: {
                        tvName.setText("抵押");
                        String dyrq = AppState.summaryInfo.getString("dyrq");
                        // Same sentinel handling for the third stage, with a generic waiting text.
                        if (dyrq.equals("1900-01-01")) {
                            tvjgh.setText("");
                            tvrq.setText("");
                            tvResult.setText("等待中");
                            break;
                        }
                        try {
                            tvrq.setText(ysff.format(sff.parse(dyrq)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case 3: {
                        tvName.setText("发放");
                        String rzrq=AppState.summaryInfo.getString("rzrq");
                        // Last stage; this case has no break, but it only falls into the empty
                        // default.
                        if (rzrq.equals("1900-01-01")) {
                            tvjgh.setText("");
                            tvrq.setText("");
                            tvResult.setText("等待中");
                            break;
                        }
                        try {
                            tvrq.setText(ysff.format(sff.parse(rzrq)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    default:
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
