package com.bravolio.bravolio_zsgjj;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

final class AydkHandler extends Handler {
    final AydkActivity activity;

    AydkHandler(AydkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only what 1006 is handled. The dialog is dismissed before the response is used.
        if (msg.what == 1006) {
            activity.progressDialog.dismiss();
            AydkActivity.handleResponse(activity, (JSONObject) msg.obj);
        }
    }
}
