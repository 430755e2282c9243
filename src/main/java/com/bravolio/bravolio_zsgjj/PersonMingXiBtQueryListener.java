/*
 * Opens QueryConditionActivity for a result with request code 1, passing jyh 1005, the same code
 * PersonMingXiBtHandler reacts to; the result returns to PersonMingXiBtActivity's
 * onActivityResult.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.Intent;
import android.view.View;

final class PersonMingXiBtQueryListener implements View.OnClickListener {

    final PersonMingXiBtActivity activity;

    PersonMingXiBtQueryListener(PersonMingXiBtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, QueryConditionActivity.class);

        intent.putExtra("jyh", 1005);
        activity.startActivityForResult(intent, 1);
    }
}
