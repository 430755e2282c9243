/*
 * Passes message code 8001 to ModifyPasswordActivity.handleModifyResult with the message payload
 * cast to a JSONObject; messages with any other code are ignored.
 */
package com.bravolio.bravolio_zsgjj;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

final class ModifyPasswordHandler extends Handler
{
	ModifyPasswordActivity activity;
	ModifyPasswordHandler(ModifyPasswordActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public final void handleMessage(Message msg) 
	{
		super.handleMessage(msg);
		if(msg.what==8001){
			ModifyPasswordActivity.handleModifyResult(activity, (JSONObject)msg.obj);
		}
	}

}
