/*
 * Takes the date picked for the end of a query range, stores it in activity.endCalendar and shows
 * it in endDateView using activity.dateFormat.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class QueryEndDateListener implements DatePickerDialog.OnDateSetListener {
    final QueryConditionActivity activity;


    QueryEndDateListener(QueryConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // DatePicker months are zero-based, as Calendar's are, so monthOfYear passes through
        // unchanged, and the time of day is left as it was.
        activity.endCalendar.set(year, monthOfYear, dayOfMonth);
        activity.endDateView.setText(activity.dateFormat
                .format(activity.endCalendar.getTime()));
    }
}
