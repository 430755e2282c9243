/*
 * On click, creates a Gson instance and calls NetClient.request with no arguments; nothing is read
 * back from the call.
 */
package com.bravolio.bravolio_zsgjj;

import android.view.View;

import com.google.gson.Gson;
import com.bravolio.net.NetClient;

final class SuggestNetListener implements View.OnClickListener {
    final SuggestActivity activity;

    SuggestNetListener(SuggestActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View view) {
        new Gson();
        NetClient.request();
    }

}
