/*
 * For message code 1003, first dismisses the activity's progress dialog and then passes the
 * JSONObject payload to PersonDaiKuanMingXiActivity.handleResponse; messages with any other code
 * are ignored.
 */
package com.bravolio.bravolio_zsgjj;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

final class PersonDaiKuanMingXiHandler extends Handler
{
	PersonDaiKuanMingXiActivity activity;
	PersonDaiKuanMingXiHandler(PersonDaiKuanMingXiActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public final void handleMessage(Message msg) 
	{
		super.handleMessage(msg);
		if (msg.what == 1003) {


			activity.progressDialog.dismiss();
			PersonDaiKuanMingXiActivity.handleResponse(activity, (JSONObject)msg.obj);
		}
	}

}
