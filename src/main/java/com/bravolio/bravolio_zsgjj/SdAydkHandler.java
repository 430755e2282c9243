package com.bravolio.bravolio_zsgjj;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

final class SdAydkHandler extends Handler {
    final SdAydkActivity activity;

    SdAydkHandler(SdAydkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only what 1008 is handled. The dialog is dismissed before the response is used.
        if (msg.what == 1008) {
            activity.dialog.dismiss();
            SdAydkActivity.handleResponse(activity, (JSONObject) msg.obj);
        }
    }
}
