package com.bravolio.bravolio_zsgjj;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

final class PersonMingXiBtHandler extends Handler {

    final PersonMingXiBtActivity activity;

    PersonMingXiBtHandler(PersonMingXiBtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // Only what 1005 is handled; other codes are ignored. The dialog is dismissed
        // before the response is used.
        if (message.what == 1005) {
            activity.dialog.dismiss();
            PersonMingXiBtActivity.handleResponse(activity, (JSONObject) message.obj);
        }
    }
}
