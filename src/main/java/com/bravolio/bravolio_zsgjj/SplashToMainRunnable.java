/*
 * Resets AppState, starts NewMainActivity and finishes the splash, so pressing back from the main
 * screen does not return to it.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.Intent;

final class SplashToMainRunnable implements Runnable {
    final SplashActivity activity;

    SplashToMainRunnable(SplashActivity _activity) {
        activity = _activity;
    }

    @Override
    public void run() {
        AppState.resetState();
        Intent intent = new Intent(activity, NewMainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
