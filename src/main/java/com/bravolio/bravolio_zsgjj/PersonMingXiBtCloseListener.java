/*
 * Closes PersonMingXiBtActivity on click, first hiding and dismissing its dialog when one exists
 * so that no dialog is left showing over a finishing activity.
 */
package com.bravolio.bravolio_zsgjj;

import android.view.View;

final class PersonMingXiBtCloseListener implements View.OnClickListener {

    final PersonMingXiBtActivity activity;

    PersonMingXiBtCloseListener(PersonMingXiBtActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.dialog != null) {
            activity.dialog.hide();
            activity.dialog.dismiss();
        }
        activity.finish();
    }
}
