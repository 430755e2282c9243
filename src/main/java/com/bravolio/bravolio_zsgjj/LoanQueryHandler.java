/*
 * Runs on its Looper's thread. For message 1010 it dismisses LoanQueryActivity's progress dialog
 * and passes the JSONObject in msg.obj to its static handleResponse.
 */
package com.bravolio.bravolio_zsgjj;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

final class LoanQueryHandler extends Handler {
	LoanQueryHandler(LoanQueryActivity loanQueryActivity) {
		this.activity = loanQueryActivity;
	}
	final LoanQueryActivity activity;
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Message codes other than 1010 are ignored.
		switch (msg.what) {
		case 1010:
			activity.progressDialog.dismiss();
			LoanQueryActivity.handleResponse(activity, (JSONObject) msg.obj);
			break;
		}	
	}

}
