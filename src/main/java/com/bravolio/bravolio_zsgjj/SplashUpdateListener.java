/*
 * Receives the result of the Umeng update check for SplashActivity. Status 0 opens the library's
 * update dialog with the returned response. Statuses 1, 2 and 3 each call checkNetwork so that
 * startup can continue. Any other status does nothing.
 */
package com.bravolio.bravolio_zsgjj;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

final class SplashUpdateListener implements UmengUpdateListener {
    final SplashActivity activity;

    SplashUpdateListener(SplashActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onUpdateReturned(int updateStatus,
                                       UpdateResponse updateInfo) {
        // status 0 shows the update dialog, 1 to 3 go on with startup
        switch (updateStatus) {
            case 0:
                // updateInfo is passed unchanged, so the dialog shows whatever the check returned.
                UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
                break;
            case 1:
                activity.checkNetwork();
                break;
            case 2:
                activity.checkNetwork();
                break;
            case 3:
                activity.checkNetwork();
                break;
        }
    }
}
