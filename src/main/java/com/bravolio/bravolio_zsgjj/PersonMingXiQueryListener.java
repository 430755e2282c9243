/*
 * Opens QueryConditionActivity for a result with request code 1, passing jyh 1001, the code
 * PersonMingXiHandler reacts to; the result returns to PersonMingXiActivity's onActivityResult.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.Intent;
import android.view.View;

final class PersonMingXiQueryListener implements View.OnClickListener {

    final PersonMingXiActivity activity;

    PersonMingXiQueryListener(PersonMingXiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, QueryConditionActivity.class);

        intent.putExtra("jyh", 1001);
        activity.startActivityForResult(intent, 1);
    }
}
