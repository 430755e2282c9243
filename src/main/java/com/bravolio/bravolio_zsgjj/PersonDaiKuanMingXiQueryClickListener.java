/*
 * Opens QueryConditionActivity for a result with request code 1 and passes 1003 as the jyh extra,
 * the same number PersonDaiKuanMingXiHandler matches. The result comes back to the activity's
 * onActivityResult under request code 1.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.Intent;
import android.view.View;

final class PersonDaiKuanMingXiQueryClickListener implements View.OnClickListener
{
	PersonDaiKuanMingXiActivity activity;
	
	
	PersonDaiKuanMingXiQueryClickListener(PersonDaiKuanMingXiActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) 
	{
		Intent intent = new Intent(activity, QueryConditionActivity.class);
	 	intent.putExtra("jyh", 1003);
	 	activity.startActivityForResult(intent, 1);
	}
	
}
