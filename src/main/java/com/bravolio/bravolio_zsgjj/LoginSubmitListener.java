/*
 * Validates the login form against the code and ID number held by LoginActivity, then on success
 * records the session in AppState and opens the screen chosen by parentWindow. Checks run in a
 * fixed order and only the first failure is shown, with focus moved to its field. The activity
 * finishes after every successful submit, including when no loan screen is opened.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import org.json.JSONException;

final class LoginSubmitListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    LoginSubmitListener(LoginActivity loginActivity) {
        this.loginActivity=loginActivity;
    }

    @Override
    public final void onClick(View view) {
        // focusView is set whenever cancel becomes true, so the requestFocus call below never sees
        // null.
        boolean cancel = false;
        View focusView = null;

        // Reset errors.
        loginActivity.passwordInput.setError(null);
        loginActivity.accountInput.setError(null);

        // Store values at the time of the login attempt.
        loginActivity.password = loginActivity.passwordInput.getText().toString().trim();
        String sfz = loginActivity.accountInput.getText().toString().trim();

        // Check the entered code and the ID number.
        if (TextUtils.isEmpty(loginActivity.password)) {
            loginActivity.passwordInput.setError(loginActivity.getString(R.string.error_field_required));
            focusView = loginActivity.passwordInput;
            cancel = true;
        }else if (!loginActivity.password.equals(loginActivity.smsCode)) {
            loginActivity.passwordInput.setError(loginActivity.getString(R.string.error_incorrect_password));
            focusView = loginActivity.passwordInput;
            cancel = true;
        }else if(!sfz.equalsIgnoreCase(loginActivity.idCard)){
            loginActivity.accountInput.setError(loginActivity.getString(R.string.error_sfz_change));
            focusView = loginActivity.accountInput;
            cancel = true;
        }

        if (cancel) {
            //登录失败，将焦点设置在出问题的地方
            focusView.requestFocus();
        } else {
            //密码正确，设置相关数据
            AppState.account = loginActivity.idCard;
            try {
                // The response object is extended in place and then shared through
                // AppState.extraInfo; a missing "gjjbh" key skips the rest of this block but does
                // not stop the login.
                loginActivity.loginResponse.put("sfz", loginActivity.idCard);
                loginActivity.loginResponse.put("startDate", "");
                loginActivity.loginResponse.put("endDate", "");
                AppState.fundNumber = loginActivity.loginResponse.getString("gjjbh");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppState.extraInfo=loginActivity.loginResponse;
            AppState.sessionState = 1;

            // 1 opens the account view and 2 the loan query; any other value just closes this
            // screen.
            if (loginActivity.parentWindow==1){
                Intent intent = new Intent(loginActivity, PersonAccountActivity.class);
                loginActivity.startActivity(intent);
            }else if (loginActivity.parentWindow==2){
                try {
                    // Both contract fields empty means there is no loan record, so a toast is
                    // shown instead of opening the loan screen.
                    if(AppState.extraInfo.getString("hth").equals("")&&AppState.extraInfo.getString("txht").equals("")){
                        //未申请公积金贷款
                        Toast.makeText(loginActivity, "您未申请公积金贷款或贴息贷款", Toast.LENGTH_SHORT).show();
                    }else{
                        Intent intent = new Intent(loginActivity, LoanQueryActivity.class);
                        loginActivity.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } 
            }
            loginActivity.finish();
        }
    }
}
