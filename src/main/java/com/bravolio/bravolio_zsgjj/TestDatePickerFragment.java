/*
 * Extends DatePickerFragment: after the base class handles a chosen date, writes it as
 * year-month-day into the dateText of the MainTestActivity reached through the listener that
 * opened the picker.
 */
package com.bravolio.bravolio_zsgjj;

import android.widget.DatePicker;

import com.widget.picker.DatePickerFragment;

import java.util.Date;

public final class TestDatePickerFragment extends DatePickerFragment
{
	MainTestDateClickListener listener;
	
	TestDatePickerFragment(MainTestDateClickListener listener,Date date)
	{
		super(date);
		this.listener=listener;
	}
	
	  @Override
	  public final  void onDateSet(DatePicker view, int year, int month, int day)
	  {
	    // Do something with the date chosen by the user
		  super.onDateSet(view, year, month, day);
		  
		  // DatePicker reports months from zero, hence month+1, and %02d pads with zeros, so month
		  // 0 and day 5 print as -01-05 after the year.
		  listener.activity.dateText.setText(String.format("%d-%02d-%02d", year,month+1,day));
	  }
}
