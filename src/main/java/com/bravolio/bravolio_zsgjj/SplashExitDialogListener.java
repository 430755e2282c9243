/*
 * Dialog button handler that dismisses the dialog and then finishes SplashActivity, whichever
 * button was pressed.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.DialogInterface;

final class SplashExitDialogListener implements
        android.content.DialogInterface.OnClickListener {
    final SplashActivity activity;


    SplashExitDialogListener(SplashActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
