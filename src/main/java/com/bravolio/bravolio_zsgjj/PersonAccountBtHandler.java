/*
 * For message code 1004, first dismisses the activity's progress dialog and then passes the
 * JSONObject payload to PersonAccountBtActivity.handleResponse; messages with any other code are
 * ignored.
 */
package com.bravolio.bravolio_zsgjj;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

final class PersonAccountBtHandler extends Handler
{
	PersonAccountBtActivity activity;
	PersonAccountBtHandler(PersonAccountBtActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public final void handleMessage(Message msg) 
	{
		super.handleMessage(msg);
		if (msg.what == 1004) {


			activity.progressDialog.dismiss();
			PersonAccountBtActivity.handleResponse(activity, (JSONObject)msg.obj);
		}
	}

}
