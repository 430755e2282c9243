/*
 * Takes the date picked for the start of a query range, stores it in activity.startCalendar and
 * shows it in startDateView using activity.dateFormat.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class QueryStartDateListener implements DatePickerDialog.OnDateSetListener {
    final QueryConditionActivity activity;


    QueryStartDateListener(QueryConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // Calendar and DatePicker both count months from zero, so monthOfYear needs no adjustment;
        // hour and minute fields keep their earlier values.
        activity.startCalendar.set(year, monthOfYear, dayOfMonth);
        activity.startDateView.setText(activity.dateFormat
                .format(activity.startCalendar.getTime()));
    }
}
