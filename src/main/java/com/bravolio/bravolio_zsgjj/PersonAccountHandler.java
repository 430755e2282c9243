/*
 * For message code 1000, first dismisses the activity's progress dialog and then passes the
 * JSONObject payload to PersonAccountActivity.handleAccountResult; messages with any other code
 * are ignored.
 */
package com.bravolio.bravolio_zsgjj;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

final class PersonAccountHandler extends Handler
{
	PersonAccountActivity activity;
	PersonAccountHandler(PersonAccountActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public final void handleMessage(Message msg) 
	{
		super.handleMessage(msg);
		if (msg.what == 1000) {


			activity.progressDialog.dismiss();
			PersonAccountActivity.handleAccountResult(activity, (JSONObject)msg.obj);
		}
	}

}
