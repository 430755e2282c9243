/*
 * Background login check that compares the entered ID and password with LoginActivity.testAccounts
 * after a one-second pause, then reports back on the main thread. Both completion paths first
 * clear the activity's task reference and hide its progress indicator.
 */
package com.bravolio.bravolio_zsgjj;

import android.os.AsyncTask;

public final class LoginTask extends AsyncTask<Void, Void, Boolean> {

    LoginActivity loginActivity;

    /**
     * Each entry is split on ':' into ID and password; the first entry whose ID matches decides
     * the result, and no match or an interrupted sleep gives false.
     */
    private Boolean checkCredentials() {
        //模拟登录时的耗时操作
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException interruptedexception) {
            return Boolean.valueOf(false);
        }
        String credentials[] = LoginActivity.testAccounts;
        int count = credentials.length;
        for (int i = 0; i < count; i++) {
            String credential = credentials[i];
            String pieces[] = credential.split(":");
            if (pieces[0].equals(loginActivity.idCard))
                return Boolean.valueOf(pieces[1].equals(loginActivity.password));
        }
        return Boolean.valueOf(false);
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        return this.checkCredentials();
    }

    @Override
    protected final void onCancelled() {
        LoginActivity.resetLoginTask(loginActivity);
        LoginActivity.hideProgress(loginActivity);
    }

    @Override
    protected final void onPostExecute(Boolean flag) {
        LoginActivity.resetLoginTask(loginActivity);
        LoginActivity.hideProgress(loginActivity);
        // On success AppState is reset and filled with fixed account values before the screen
        // closes; on failure the password field shows an error.
        if (flag.booleanValue()) {
            AppState.resetState();
            AppState.markRefreshed();
            AppState.account = "zhangsan";
            AppState.fundNumber = "112047013196";
            if (loginActivity.progressDialog != null)
                loginActivity.progressDialog.dismiss();
            loginActivity.finish();
        } else {
            loginActivity.passwordInput.setError(loginActivity.getString(R.string.error_incorrect_password));
            loginActivity.passwordInput.requestFocus();
        }
    }
}
