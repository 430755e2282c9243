/*
 * For message code 1002, first dismisses the activity's progress dialog and then passes the
 * JSONObject payload to PersonDaiKuanActivity.handleResponse; messages with any other code are
 * ignored.
 */
package com.bravolio.bravolio_zsgjj;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

final class PersonDaiKuanHandler extends Handler
{
	PersonDaiKuanActivity activity;
	PersonDaiKuanHandler(PersonDaiKuanActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public final void handleMessage(Message msg) 
	{
		super.handleMessage(msg);
		if (msg.what == 1002) {


			activity.progressDialog.dismiss();
			PersonDaiKuanActivity.handleResponse(activity, (JSONObject)msg.obj);
		}
	}

}
