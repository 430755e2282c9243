/*
 * Shows the signed-in user's account details. onCreate sets up a button grid and the return and
 * quit buttons. It then either renders AppState.personalInfo at once or, when that is null, shows
 * a loading dialog and requests the data through NetClient with AppState.extraInfo.
 * handleAccountResult stores a successful reply in AppState.personalInfo and renders it; otherwise
 * it toasts and closes the screen. onResume closes the screen when AppState reports that a refresh
 * is needed.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.finddreams.alipay.MyGridView;
import com.finddreams.alipay.PayAdapter;
import com.bravolio.util.DialogUtil;
import com.bravolio.net.NetClient;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonAccountActivity extends NoTitleActivity implements
		GestureDetector.OnGestureListener, View.OnClickListener {

	/**
	 * Fills each view from a fixed key of AppState.personalInfo, adding a currency suffix to
	 * amounts and a percent sign to rates; for example, zhye "1200.50" shows as "1200.50元".
	 * personalInfo must be non-null. A missing key throws and leaves that view and all later ones
	 * unfilled, but the final scroll still runs.
	 */
	final void showAccountInfo() {
		try {
			((TextView) findViewById(R.id.tv_person_zgzh)).setText(AppState.personalInfo.getString("zgzh"));
			((TextView) findViewById(R.id.tv_person_xm)).setText(AppState.personalInfo.getString("zgxm"));
			((TextView) findViewById(R.id.tv_person_zt)).setText(AppState.personalInfo.getString("zhzt"));
			((TextView) findViewById(R.id.tv_person_gjjye)).setText(AppState.personalInfo
					.getString("zhye") + "元");
			((TextView) findViewById(R.id.tv_person_yjje)).setText(AppState.personalInfo
					.getString("jcjs") + "元");
			((TextView) findViewById(R.id.tv_person_dwjjbl)).setText(AppState.personalInfo
					.getString("dwbl") + "%");
			((TextView) findViewById(R.id.tv_person_grjjbl)).setText(AppState.personalInfo
					.getString("grbl") + "%");
			((TextView) findViewById(R.id.tv_person_unitjje)).setText(AppState.personalInfo
					.getString("dwjj") + "元");
			((TextView) findViewById(R.id.tv_person_selfjje)).setText(AppState.personalInfo
					.getString("grjj") + "元");
			((TextView) findViewById(R.id.tv_person_lastzqrq)).setText(AppState.personalInfo
					.getString("zqrq"));
			((TextView) findViewById(R.id.tv_person_yjye)).setText(AppState.personalInfo
					.getString("yjye") + "元");
			((TextView) findViewById(R.id.tv_person_dwzh)).setText(AppState.personalInfo
					.getString("dwzh"));
			((TextView) findViewById(R.id.tv_person_dwmc)).setText(AppState.personalInfo
					.getString("dwmc"));

		} catch (JSONException e) {
			Log.d("zsgjj", "PersonAccount get json data faild");
			e.printStackTrace();
		}
		((ScrollView) findViewById(R.id.sv_person)).smoothScrollTo(0, 10);
	}

	// Handles the server reply with the account data; leaves the screen on error.
	static void handleAccountResult(PersonAccountActivity activity, JSONObject result) {
		if (result == null) {
			activity.showMessageAndExit("获取数据错误");
		} else {
			try {
				// AppState is marked refreshed before the flag is checked, so this also happens
				// for failure replies.
				AppState.markRefreshed();
				switch (result.getInt("flag")) {
				// Only flag 0 means success; its response object replaces personalInfo, so later
				// visits render it without a new request.
				case 0:
					AppState.personalInfo = result.getJSONObject("response");
					activity.showAccountInfo();
					break;
				default:
					activity.showMessageAndExit(result.getString("msg"));
					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Passed to NetClient in onCreate; built from this activity when the object is constructed.
	 */
	private Handler handler = new PersonAccountHandler(this);

	/**
	 * The dialog is both hidden and dismissed before finishing, so it is not left attached to a
	 * finished activity.
	 */
	final void showMessageAndExit(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
		if (progressDialog != null) {
			progressDialog.hide();
			progressDialog.dismiss();
		}
		finish();
	}

	Button returnButton;
	static int requestCount = 0;
	Dialog progressDialog;
	private MyGridView buttonGrid;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}


	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		return false;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.btn_person_return:
			if (progressDialog != null) {
				progressDialog.hide();
				progressDialog.dismiss();
			}
			finish();
			break;
		case R.id.btn_person_quit:
			// Resets AppState, then reuses the return button's handling to close the dialog and
			// finish.
			AppState.resetState();
			returnButton.performClick();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_account);
		// Created on each start but shown only when a request is made.
		progressDialog = DialogUtil.createLoadingDialog(this, "正在获取数据,请稍后...");
		buttonGrid = (MyGridView) findViewById(R.id.gridview_btns);
		PayAdapter adapter = new PayAdapter(this);
		buttonGrid.setAdapter(adapter);

		buttonGrid.setOnItemClickListener(new PersonAccountItemClickListener(this));
		returnButton = (Button) findViewById(R.id.btn_person_return);
		returnButton.setOnClickListener(this);
		(findViewById(R.id.btn_person_quit)).setOnClickListener(this);

		// A request is made only when no account data is held; held data is drawn at once.
		if (AppState.personalInfo == null) {
			progressDialog.show();
			NetClient.request(AppState.extraInfo, 1000,
					handler);
			
		} else {
			showAccountInfo();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// When AppState asks for a refresh, the screen closes instead of keeping data shown before
		// the refresh.
		if (AppState.isRefreshNeeded() == true) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			finish();
		}
	}
}
