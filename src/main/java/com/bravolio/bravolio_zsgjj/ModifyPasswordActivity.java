/*
 * Lets a signed-in user change their password. onCreate binds the two buttons and three password
 * fields. onClick either closes the screen or checks the fields in order (old, new, repeat); if
 * all pass, it builds a JSON request from the hashed passwords plus the account, token and
 * identity values held in AppState. The request goes out through NetClient with the handler field,
 * and a loading dialog stays up until handleModifyResult hides it and toasts the outcome.
 * closeActivity dismisses the dialog before finishing.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bravolio.crypto.PasswordHasher;
import com.bravolio.util.DialogUtil;
import com.bravolio.net.NetClient;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPasswordActivity extends NoTitleActivity implements View.OnClickListener {

	Button returnButton;
	Button submitButton;
	/**
	 * Created on the first submit and reused on later submits; it is null until then, so each use
	 * checks for null.
	 */
	Dialog progressDialog = null;
	private EditText oldPasswordEdit;
	private EditText newPasswordEdit;
	private EditText repeatPasswordEdit;
	/**
	 * Copies of the field text taken on each submit; onClick compares them with each other, so all
	 * three are re-read before any check.
	 */
	private String oldPassword;
	private String newPassword;
	private String repeatPassword;
	
	@Override
	public void onClick(View v) {
		int viewId=v.getId();
		View focusView = null;
		switch(viewId) {
		case R.id.btn_modifypassword_return:
			closeActivity();
			break;
		case R.id.btn_modifypassword_submit:
			// Each field is checked only if the earlier ones passed, so at most one error is shown
			// and focusView names the first failing field.
			boolean cancel = false;
			// Clears errors left from an earlier submit before checking again.
			oldPasswordEdit.setError(null);
			newPasswordEdit.setError(null);
			repeatPasswordEdit.setError(null);
			oldPassword = oldPasswordEdit.getText().toString();
			newPassword = newPasswordEdit.getText().toString();
			repeatPassword = repeatPasswordEdit.getText().toString();
			
			if (TextUtils.isEmpty(oldPassword)) {
				oldPasswordEdit.setError(getString(R.string.error_field_required));
				focusView = oldPasswordEdit;
				cancel = true;
			}else {
				// The minimum length is 6 characters: "12345" is rejected and "123456" passes.
				if(oldPassword.length() < 6) {
					oldPasswordEdit.setError(getString(R.string.error_invalid_password));
					focusView = oldPasswordEdit;
					cancel = true;
				}
			}
			if(!cancel) {
				if (TextUtils.isEmpty(newPassword)) {
					newPasswordEdit.setError(getString(R.string.error_field_required));
					focusView = newPasswordEdit;
					cancel = true;
				}else {
					if(newPassword.length() < 6) {
						newPasswordEdit.setError(getString(R.string.error_invalid_password));
						focusView = newPasswordEdit;
						cancel = true;
					}else {
						// A new password equal to the old one is rejected even when both have a
						// valid length.
						if(newPassword.equals(oldPassword))
						{
							newPasswordEdit.setError("新密码和原来密码一致");
							focusView = newPasswordEdit;
							cancel = true;
						}
					}
				}
			}
			if(!cancel) {
				if (TextUtils.isEmpty(repeatPassword)) {
					repeatPasswordEdit.setError(getString(R.string.error_field_required));
					focusView = repeatPasswordEdit;
					cancel = true;
				}else {
					if(repeatPassword.length() < 6) {
						repeatPasswordEdit.setError(getString(R.string.error_invalid_password));
						focusView = repeatPasswordEdit;
						cancel = true;
					}else {
						// The repeat must match the new password exactly; with new "abc123" and
						// repeat "abc124" the check fails here.
						if(!repeatPassword.equals(newPassword))
						{
							repeatPasswordEdit.setError("两次输入的密码不对");
							focusView = repeatPasswordEdit;
							cancel = true;
						}
					}
				}
			}

			if (cancel) {
				// cancel is true only after a check has set focusView, so focusView is non-null
				// here.
				focusView.requestFocus();
			} else {
				JSONObject modifyPasswordDesc = new JSONObject();
				try {
					modifyPasswordDesc.put("account", AppState.account);
					modifyPasswordDesc.put("access_token",AppState.accessToken);
					// Both passwords are sent as PasswordHasher output converted to upper case,
					// not as the typed text.
					modifyPasswordDesc.put("oldpassword",PasswordHasher.hash(oldPassword).toUpperCase());
					modifyPasswordDesc.put("newpassword",PasswordHasher.hash(newPassword).toUpperCase());
					modifyPasswordDesc.put("passwordtype","0");
					
					modifyPasswordDesc.put("Mainuuid",AppState.nameHash);
					modifyPasswordDesc.put("Minoruuid",AppState.codeHash);
					modifyPasswordDesc.put("zjlx", "0");
					// Falls back to an empty string when no personal info is loaded or it has no
					// sfzh key.
					Object zjhm = "";
					if (AppState.personalInfo != null) {
						if(AppState.personalInfo.has("sfzh"))
							zjhm = AppState.personalInfo.get("sfzh");
					}
					modifyPasswordDesc.put("zjhm",zjhm);
					modifyPasswordDesc.put("smscode", "");

					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// One dialog is reused across submits instead of a new one being built each time.
				if (progressDialog == null) {
					progressDialog=DialogUtil.createLoadingDialog(this,"正在提交数据,请稍后...");
				}
				progressDialog.show();
				// Passes the handler field along with request code 8001; the dialog shown above
				// stays until handleModifyResult or closeActivity hides it.
				NetClient.request(modifyPasswordDesc, 8001,handler);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_password);
		returnButton=(Button)findViewById(R.id.btn_modifypassword_return);
		returnButton.setOnClickListener(this);	
		submitButton=(Button)findViewById(R.id.btn_modifypassword_submit);
		submitButton.setOnClickListener(this);	
		oldPasswordEdit=(EditText)findViewById(R.id.et_modifypassword_oldpwd);
		newPasswordEdit=(EditText)findViewById(R.id.et_modifypassword_newpwd);
		repeatPasswordEdit=(EditText)findViewById(R.id.et_modifypassword_newpwdrepeat);	
	}
	


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}
	/**
	 * Built from this activity when the object is constructed, before onCreate runs.
	 */
	private Handler handler = new ModifyPasswordHandler(this);
	/**
	 * Called by the return button and after a successful result, so the loading dialog is
	 * dismissed before the screen goes away.
	 */
	final void closeActivity(){
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		finish();
	}

	// Shows the outcome of the password change request; closes the screen on success.
	static void handleModifyResult(ModifyPasswordActivity activity, JSONObject result) {
		if (activity.progressDialog != null) {
			// Hidden rather than dismissed, so the same dialog can be shown again on a later
			// submit.
			activity.progressDialog.hide();
		}
		// A null reply gets a general maintenance message and leaves the screen open for another
		// try.
		if (result == null) {
			Toast.makeText(activity, "系统正在维护，请稍后再试!", Toast.LENGTH_SHORT).show();
		} else {
			try {
				int ret = result.getInt("ret");
				// msg is read before the switch, so a reply without msg throws here and no toast
				// is shown, even when ret is 0.
				String msg = result.getString("msg");
				switch (ret) {
				// Only ret 0 closes the screen. Codes 1, 2 and 99 have fixed messages, and any
				// other code shows the server msg with the code; for example, ret 5 with msg "x"
				// gives "x,Error[5]".
				case 0:
					Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
					activity.closeActivity();
					break;
				case 1:
					Toast.makeText(activity, "登录用户不存在！", Toast.LENGTH_SHORT).show();
					break;
				case 2:
					Toast.makeText(activity, "原登录用户不正确！", Toast.LENGTH_SHORT).show();
					break;
				case 99:
					Toast.makeText(activity, "后台正在维护,请稍后再试！", Toast.LENGTH_SHORT).show();
					break;
				default:
					Toast.makeText(activity, msg + ",Error[" + ret + "]", Toast.LENGTH_SHORT).show();
					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
