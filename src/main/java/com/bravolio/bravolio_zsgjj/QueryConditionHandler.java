package com.bravolio.bravolio_zsgjj;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class QueryConditionHandler extends Handler {

    final QueryConditionActivity activity;

    QueryConditionHandler(QueryConditionActivity _c) {
        activity = _c;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Reacts only when what equals the activity's request code. State is marked refreshed
        // before the result is handed back.
        if (message.what == activity.requestCode) {
            AppState.markRefreshed();
            activity.dialog.hide();
            activity.dialog.dismiss();
            Intent intent = new Intent();
            // message.obj must be non-null, because it travels back as a string under the extra
            // "response".
            intent.putExtra("response", message.obj.toString());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
