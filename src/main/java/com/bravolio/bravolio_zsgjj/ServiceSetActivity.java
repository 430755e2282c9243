/*
 * Runs a settings screen whose return button finishes it. The click handler also covers the ids of
 * three table rows: two only show an under-construction toast, and the third opens
 * ModifyPasswordActivity unless the user is simulated. Every onResume closes the screen when
 * AppState reports that a refresh is needed.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class ServiceSetActivity extends Activity implements View.OnClickListener{
	Button returnButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_set);
		returnButton=(Button)findViewById(R.id.btn_serviceset_return);
		returnButton.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_serviceset_return:
			finish();
			break;
		case R.id.tr_serviceset_modifypaypassword:
			Toast toast=Toast.makeText(this, "正在建设中...", Toast.LENGTH_SHORT);
			toast.show();
			break;
		case R.id.tr_serviceset_modifyphone:
			toast=Toast.makeText(this, "正在建设中...", Toast.LENGTH_SHORT);
			toast.show();
			break;
		// When simulatedUser is 1, the user gets a toast and stays on this screen; any other value
		// opens ModifyPasswordActivity with passwordtype "0".
		case R.id.tr_serviceset_modifypassword:
			if(AppState.simulatedUser==1)
				{   
					toast=Toast.makeText(this, "模拟用户不允许修改登录密码", Toast.LENGTH_SHORT);
					toast.show();
					break;}
				Intent i=new Intent(ServiceSetActivity.this,ModifyPasswordActivity.class);
				i.putExtra("passwordtype", "0");
				startActivity(i);
			break;
		}
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, including the return from ModifyPasswordActivity, so a
		// refresh flagged in the meantime closes this screen at that point.
		if(AppState.isRefreshNeeded())
			finish();
	}
	
}
