/*
 * Runs on its Looper's thread. For message 1007 it dismisses the activity's progress dialog and
 * passes the JSONObject in msg.obj to AydkMxActivity.handleResponse.
 */
package com.bravolio.bravolio_zsgjj;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

final class AydkMxHandler extends Handler {
	AydkMxHandler(AydkMxActivity aydkMxActivity) {
		this.activity = aydkMxActivity;
	}
	final AydkMxActivity activity;
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Message codes other than 1007 are ignored.
		switch (msg.what) {
		case 1007:
			activity.progressDialog.dismiss();
			AydkMxActivity.handleResponse(activity, (JSONObject) msg.obj);
			break;
		}	
	}

}
