/*
 * Runs on the main thread and applies results posted from other threads: what=8000 carries the
 * JSON response of the code request, what=1 the countdown value from CountdownTask.
 */
package com.bravolio.bravolio_zsgjj;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

final class LoginHandler extends Handler {
    final LoginActivity loginActivity;

    LoginHandler(LoginActivity loginActivity) {
        super();
        this.loginActivity=loginActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 8000) {
            LoginActivity.handleSmsResponse(loginActivity, (JSONObject) msg.obj);
        }else if (msg.what == 1) {  
            int time = msg.arg1;  
            // At zero or below, the button is re-enabled with its default text and the timers
            // stop; otherwise it shows the seconds left.
            if (time <= 0) {
                loginActivity.smsButton.setEnabled(true);
                loginActivity.smsButton.setText("获取验证码");
                loginActivity.cancelTimers();
            } else {
                loginActivity.smsButton.setText(String.format("%d秒", msg.arg1));
            }  
        }
    }
}
