/*
 * Collects an ID card number and requests an SMS verification code for it, then handles the reply
 * along with a resend countdown. attemptLogin checks the input, builds a JSON body of app and
 * device details and sends request 8000 through LoginHandler. handleSmsResponse starts a
 * one-second timer with the count set to 80. On flag 0 it resets AppState, keeps the reply's
 * "response" object and its "yzm" value in fields, and shows a notice. The click listeners created
 * in onCreate each receive this activity, and onDestroy cancels the timer.
 */
package com.bravolio.bravolio_zsgjj;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bravolio.util.AppInfo;
import com.bravolio.util.DeviceInfo;
import com.bravolio.util.DialogUtil;
import com.bravolio.net.NetClient;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends NoTitleActivity {
	EditText accountInput;
	EditText passwordInput;
	Button   smsButton;
	
	String idCard;
	String password;
	String smsCode;
	
	/**
	 * Set from the "parentwin" Intent extra in onCreate, and 1 when that extra is absent.
	 */
	int parentWindow = 0;
	
	/**
	 * Acts as a guard: attemptLogin returns at once while it is non-null, and resetLoginTask
	 * clears it.
	 */
	LoginTask  loginTask = null;
	JSONObject loginResponse = null;
	
	Dialog progressDialog = null;
	
	/**
	 * Set to 80 each time an SMS reply is handled.
	 */
	int countdown = 0;
	
	/**
	 * The timer and its task are created lazily and reused until cancelTimers sets both back to
	 * null.
	 */
	Timer     timer = null;
	TimerTask timerTask = null;
	
	Handler handler = new LoginHandler(this);
	
	static final String[] testAccounts = {
		"TEST_ACCOUNT_1:TEST_PASSWORD",
		"test2:TEST_PASSWORD"
	};

	/**
	 * Handles the server's reply to the SMS code request and starts the resend countdown.
	 */
	static void handleSmsResponse(LoginActivity activity, JSONObject response) {
		if (activity.progressDialog != null) {
			activity.progressDialog.hide();
		}

		// The countdown starts before the reply is examined, so it runs whether or not a code was
		// sent.
		if (activity.timer == null) {
			activity.timer = new Timer();
		}

		if (activity.timerTask == null) {
			activity.timerTask = new CountdownTask(activity);
		}

		activity.countdown = 80;
		// The first tick comes after 1000 ms and then every 1000 ms, so 80 ticks span about 80
		// seconds, matching the notice text.
		activity.timer.schedule(activity.timerTask, 1000L, 1000L);

		try {
			if (response == null) {
				Toast.makeText(activity, "系统正在维护，请稍后再试!", Toast.LENGTH_SHORT).show();
			} else if (response.getInt("flag") != 0) {
				Toast.makeText(activity, response.getString("msg"), Toast.LENGTH_SHORT).show();
			} else {
				AppState.resetState();
				AppState.markRefreshed();

				// "yzm" is copied into smsCode and then removed, so loginResponse keeps only the
				// other fields.
				activity.loginResponse = response.getJSONObject("response");
				activity.smsCode = activity.loginResponse.getString("yzm");
				activity.loginResponse.remove("yzm");

				new AlertDialog.Builder(activity)
						.setMessage("短信验证码已成功发送到你的手机上，若您没有收到短信，请于80秒后重新获取。请勿将验证码告知他人")
						.setTitle("提示").setPositiveButton("确定", new DismissDialogListener(activity)).show();

				if (activity.progressDialog != null) {
					activity.progressDialog.dismiss();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Both objects are cancelled and nulled so the next reply creates a fresh Timer and task,
	 * since a cancelled java.util.Timer cannot accept new tasks.
	 */
	final void cancelTimers() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
	}

	static void resetLoginTask(LoginActivity activity) {
		activity.loginTask = null;
	}

	static void hideProgress(LoginActivity activity) {
		activity.showProgress(false);
	}

	/**
	 * Shows or hides the progress dialog.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	final void showProgress(final boolean show) {
			// The dialog is created on the first show with the signing-in text; hiding keeps the
			// instance for reuse.
			if (show) {
				if (progressDialog == null) {
					progressDialog = DialogUtil.createLoadingDialog(this, this.getResources().getString(R.string.login_progress_signing_in));
				}
				
				progressDialog.show();
			} else {
				if (progressDialog != null)
					progressDialog.hide();
			}
	}

	/**
	 * Validates the login form and requests an SMS verification code for the
	 * entered ID card number. If the ID card number is missing, the error is
	 * presented and no request is made.
	 */
	public final void attemptLogin() {

		if (loginTask != null)
			return;

		// Reset errors.
		accountInput.setError(null);
		passwordInput.setError(null);

		// Store values at the time of the login attempt.
		idCard = accountInput.getText().toString().trim().toUpperCase();
		password = passwordInput.getText().toString();

		boolean cancel = false;
		View focusView = null;
		
		// Check that an ID card number was entered.
		if (TextUtils.isEmpty(idCard)) {
			accountInput.setError(getString(R.string.error_field_required));
			focusView = accountInput;
			cancel = true;
		}

		if (cancel) {
			// There was an error; don't attempt login and focus the first
			// form field with an error.
			focusView.requestFocus();
		} else {
			// Show a progress spinner and send the SMS code request.
			showProgress(true);
			
			// The SMS button is disabled before the request goes out.
			smsButton.setEnabled(false);
			
			JSONObject json = new JSONObject();
			
			try {
				json.put("sfz", idCard);
				json.put("versioncode", AppInfo.getVersionCode(this));
				json.put("versionname", AppInfo.getVersionName(this));
				json.put("channel", AppInfo.getChannel(this));
				json.put("imei", DeviceInfo.getImei());
				json.put("imsi", DeviceInfo.getImsi());
				json.put("os", "android");
				json.put("osVersion", DeviceInfo.getOsVersion());
				json.put("screenWidth", DeviceInfo.getScreenWidth(this));
				json.put("screenHeight", DeviceInfo.getScreenHeight(this));
				json.put("ramsize", DeviceInfo.getRamSize());
				json.put("hsman", DeviceInfo.getHsMan());
				json.put("hstype", DeviceInfo.getHsType());
			} catch (JSONException e) {
				// A failed put leaves that key out, and the request is still sent.
				e.printStackTrace();
			}
			
			progressDialog.show();
			// 8000 is the request number for the SMS code; the reply comes back through handler.
			NetClient.request(json, 8000, handler);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		
		Intent intent = this.getIntent();
		parentWindow = intent.getIntExtra("parentwin", 1);

		// Empty until an SMS reply supplies a code.
		smsCode = "";
		
		accountInput = (EditText) findViewById(R.id.login_et_account);
		accountInput.setText(idCard);

		passwordInput = (EditText) findViewById(R.id.login_et_password);
		passwordInput.setText(password);

		//关闭
		View btnCancel = findViewById(R.id.btn_login_return);
		btnCancel.setOnClickListener(new CancelClickListener(this));

		//登录
		View actionLoginButton = findViewById(R.id.login_btn_signin);
		actionLoginButton.setOnClickListener(new LoginSubmitListener(this));
		
		//获取短信验证码
		smsButton = (Button)findViewById(R.id.login_btn_smscode);
		smsButton.setOnClickListener(new SendCodeClickListener(this));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The super call runs, and returning false then keeps the menu from being shown.
		super.onCreateOptionsMenu(menu);

        return false;
    }
	
	@Override
	protected void onDestroy() {
		// Timers are cancelled before teardown, so no further ticks are scheduled for a destroyed
		// activity.
		cancelTimers();
		
		super.onDestroy();
	}
}
