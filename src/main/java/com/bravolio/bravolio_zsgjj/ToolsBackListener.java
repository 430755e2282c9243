/*
 * Click handler that finishes ToolsActivity, returning the user to the previous screen.
 */
package com.bravolio.bravolio_zsgjj;

import android.view.View;

final class ToolsBackListener implements View.OnClickListener {

    final ToolsActivity activity;

    ToolsBackListener(ToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
