/*
 * Forwards each click straight to LoginActivity.attemptLogin without any checks of its own.
 */
package com.bravolio.bravolio_zsgjj;

import android.view.View;

final class SendCodeClickListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    SendCodeClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        loginActivity.attemptLogin();
    }
}
