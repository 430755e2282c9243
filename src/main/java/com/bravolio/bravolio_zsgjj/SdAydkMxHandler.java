package com.bravolio.bravolio_zsgjj;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

final class SdAydkMxHandler extends Handler {
    final SdAydkMxActivity activity;

    SdAydkMxHandler(SdAydkMxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only what 1009 is handled. The dialog is dismissed before the response is used.
        if (msg.what == 1009) {
            activity.dialog.dismiss();
            SdAydkMxActivity.handleResponse(activity, (JSONObject) msg.obj);
        }
    }
}
