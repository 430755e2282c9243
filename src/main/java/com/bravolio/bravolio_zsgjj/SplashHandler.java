/*
 * Routes messages with what 7999 to SplashActivity.OnInitInfoGet, casting obj to JSONObject;
 * messages with any other code are ignored.
 */
package com.bravolio.bravolio_zsgjj;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

final class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 7999) {
            activity.OnInitInfoGet((JSONObject) message.obj);
        }
    }
}
