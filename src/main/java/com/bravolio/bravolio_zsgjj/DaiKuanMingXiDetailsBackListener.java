/*
 * Click handler that closes PersonDaiKuanMingXiDetailsActivity by calling finish, which returns
 * the user to the screen beneath it.
 */
package com.bravolio.bravolio_zsgjj;

import android.view.View;

final class DaiKuanMingXiDetailsBackListener implements View.OnClickListener {

    final PersonDaiKuanMingXiDetailsActivity activity;

    DaiKuanMingXiDetailsBackListener(PersonDaiKuanMingXiDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
