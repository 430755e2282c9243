/*
 * Timer task for the code countdown: each run decrements the activity's countdown and posts the
 * new value to its handler as a what=1 message, because this runs off the main thread.
 */
package com.bravolio.bravolio_zsgjj;

import android.os.Message;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
    final LoginActivity loginActivity;

    CountdownTask(LoginActivity loginActivity) {
        super();
        this.loginActivity = loginActivity;
    }

    @Override
    public final void run() {
        loginActivity.countdown--;
        Message message = new Message();
        message.what = 1;  
        message.arg1 = loginActivity.countdown;
        loginActivity.handler.sendMessage(message);
    }
}
