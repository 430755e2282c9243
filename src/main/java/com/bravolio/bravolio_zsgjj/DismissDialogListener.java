/*
 * Dialog button listener that just dismisses the dialog it was clicked in; the stored activity
 * reference is not consulted.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final LoginActivity loginActivity;

    DismissDialogListener(LoginActivity loginActivity) {
        this.loginActivity=loginActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
