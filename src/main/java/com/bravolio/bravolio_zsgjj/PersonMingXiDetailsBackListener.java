/*
 * Click handler that ends PersonMingXiDetailsActivity with finish, which returns the user to the
 * previous screen.
 */
package com.bravolio.bravolio_zsgjj;

import android.view.View;

final class PersonMingXiDetailsBackListener implements View.OnClickListener {

    final PersonMingXiDetailsActivity activity;

    PersonMingXiDetailsBackListener(PersonMingXiDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
