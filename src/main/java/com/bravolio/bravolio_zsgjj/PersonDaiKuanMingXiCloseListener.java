/*
 * Finishes PersonDaiKuanMingXiActivity on click, first hiding and then dismissing its progress
 * dialog when one exists; the null check covers the case where no dialog was ever created.
 */
package com.bravolio.bravolio_zsgjj;

import android.view.View;

final class PersonDaiKuanMingXiCloseListener implements View.OnClickListener
{
	PersonDaiKuanMingXiActivity activity;
	
	
	PersonDaiKuanMingXiCloseListener(PersonDaiKuanMingXiActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) 
	{
		if (activity.progressDialog != null) {
			activity.progressDialog.hide();
			activity.progressDialog.dismiss();
		}
		activity.finish();
	}
	
}
