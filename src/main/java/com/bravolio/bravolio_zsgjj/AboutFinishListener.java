/*
 * Closes the AboutActivity it was built with by calling finish on that activity when a view is
 * clicked.
 */
package com.bravolio.bravolio_zsgjj;

import android.view.View;

final class AboutFinishListener implements View.OnClickListener
{
	AboutActivity activity;
	
	
	AboutFinishListener(AboutActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) 
	{
		activity.finish();
	}
	
}
