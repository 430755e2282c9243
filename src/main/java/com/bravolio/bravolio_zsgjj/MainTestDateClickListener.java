/*
 * On click, opens a TestDatePickerFragment set to the current time and passes itself, so the
 * fragment can reach the MainTestActivity through this listener.
 */
package com.bravolio.bravolio_zsgjj;

import android.view.View;

import java.util.Date;

final class MainTestDateClickListener implements View.OnClickListener
{
	MainTestActivity activity;
	
	
	MainTestDateClickListener(MainTestActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) 
	{
		TestDatePickerFragment dateFragment = new TestDatePickerFragment(this,new Date());
		dateFragment.show(activity.getFragmentManager(),"calendarPcker");
	
	}
	
}
