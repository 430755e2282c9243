// Stand-in for the date picker widget library: a dialog fragment showing a DatePickerDialog
// on the given date; subclasses override onDateSet to take the chosen date.
package com.widget.picker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

@SuppressWarnings("deprecation")
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
	private final Calendar calendar = Calendar.getInstance();

	public DatePickerFragment(Date date) {
		calendar.setTime(date);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new DatePickerDialog(getActivity(), this, calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
	}

	// month is zero-based, as DatePicker gives it; the dialog reopens on the chosen date
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		calendar.set(year, month, day);
	}
}
