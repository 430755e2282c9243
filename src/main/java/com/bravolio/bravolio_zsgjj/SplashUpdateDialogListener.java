/*
 * Receives button results from the update dialog of the Umeng update library and, depending on the
 * status, either closes SplashActivity or resumes its startup through checkNetwork.
 */
package com.bravolio.bravolio_zsgjj;

import com.umeng.update.UmengDialogButtonListener;

final class SplashUpdateDialogListener implements UmengDialogButtonListener {
    final SplashActivity activity;


    SplashUpdateDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(int status) {
        // button 5 closes the splash, 6 and 7 go on with startup
        switch (status) {
            // Statuses other than 5, 6 and 7 fall through with no action, which leaves the splash
            // waiting on screen.
            case 5:
                activity.finish();
                break;
            case 6:
            case 7:
                activity.checkNetwork();
                break;
        }
    }
}
