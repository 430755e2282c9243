package com.bravolio.bravolio_zsgjj;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

final class PersonMingXiHandler extends Handler {

    final PersonMingXiActivity activity;

    PersonMingXiHandler(PersonMingXiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // Only what 1001 is handled; other codes are ignored. The dialog is dismissed
        // before the response is used.
        if (message.what == 1001) {
            activity.progressDialog.dismiss();
            PersonMingXiActivity.handleResponse(activity, (JSONObject) message.obj);
        }
    }
}
