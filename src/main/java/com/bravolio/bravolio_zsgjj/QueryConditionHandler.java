package com.bravolio.bravolio_zsgjj;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class QueryConditionHandler extends Handler {

    final QueryConditionActivity activity;

    QueryConditionHandler(QueryConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Reacts only when what equals the activity's request code. State is marked refreshed
        // before the result is handed back; a failed request is reported and the screen stays open.
        if (message.what == activity.transactionCode && message.obj == null) {
            activity.dialog.dismiss();
            Toast.makeText(activity, "获取数据错误", Toast.LENGTH_LONG).show();
        } else if (message.what == activity.transactionCode) {
            AppState.markRefreshed();
            activity.dialog.hide();
            activity.dialog.dismiss();
            Intent intent = new Intent();
            // message.obj is non-null here; it travels back as a string under the extra "response".
            intent.putExtra("response", message.obj.toString());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
