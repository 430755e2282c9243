/*
 * Closes the login screen on click, first dismissing the activity's progress dialog if one exists
 * so it is not left showing over a finished activity.
 */
package com.bravolio.bravolio_zsgjj;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    CancelClickListener(LoginActivity loginActivity) {
        this.loginActivity=loginActivity;
    }

    @Override
    public final void onClick(View view) {
        if (loginActivity.progressDialog != null) {
            loginActivity.progressDialog.dismiss();
        }
        loginActivity.finish();
    }
}
