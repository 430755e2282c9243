/*
 * Login button on the main screen, whose tag holds the state, 1 meaning logged in: a click then
 * logs out and relabels it, otherwise it opens LoginActivity.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

final class LoginToggleListener implements android.view.View.OnClickListener {

    final MainActivity mainActivity;

    LoginToggleListener(MainActivity activity) {
        mainActivity=activity;
    }

    @Override
    public final void onClick(View view) {
        // The tag must be a non-null Integer; unboxing a null tag throws.
        int loginTag = (Integer) view.getTag();
        if (loginTag == 1) {
        	view.setTag(0);
            AppState.resetState();
            ((TextView) view).setText("登录");
        } else {
            Intent intent = new Intent(mainActivity, LoginActivity.class);
            mainActivity.startActivity(intent);
        }
    }
}
