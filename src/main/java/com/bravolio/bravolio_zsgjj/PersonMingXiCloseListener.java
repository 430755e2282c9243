/*
 * Closes PersonMingXiActivity on click, first hiding and dismissing its progress dialog when one
 * exists so that no dialog stays showing over a finishing activity.
 */
package com.bravolio.bravolio_zsgjj;

import android.view.View;

final class PersonMingXiCloseListener implements View.OnClickListener {

    final PersonMingXiActivity activity;

    PersonMingXiCloseListener(PersonMingXiActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.progressDialog != null) {
            activity.progressDialog.hide();
            activity.progressDialog.dismiss();
        }
        activity.finish();
    }
}
