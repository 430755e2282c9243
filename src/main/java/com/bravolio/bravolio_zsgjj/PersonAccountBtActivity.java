/*
 * Shows the holder's account summary from the shared JSON object AppState.accountInfo. onCreate
 * reuses that object if it is already cached. If it is not cached, onCreate shows a loading dialog
 * and sends request 1004 through NetClient with this screen's handler. handleResponse then stores
 * the reply's "response" object and fills the text views, or shows the reply's message and closes
 * the screen. onResume closes the screen whenever AppState reports that a refresh is needed. The
 * gesture listener callbacks do nothing and return false.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.bravolio.util.DialogUtil;
import com.bravolio.net.NetClient;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonAccountBtActivity extends NoTitleActivity implements
		GestureDetector.OnGestureListener, View.OnClickListener {
	Dialog progressDialog;

	/**
	 * This handler is passed to NetClient.request in onCreate, and the reply reaches
	 * handleResponse with this activity.
	 */
	private Handler handler = new PersonAccountBtHandler(this);

	/**
	 * Reads twelve keys from AppState.accountInfo and appends units, so a "zhye" of "1200.50"
	 * shows as "1200.50元". A missing key throws at that point, so it and every later field keep
	 * their layout text; the error is only logged.
	 */
	final void fillAccountViews() {
		try {

			((TextView) findViewById(R.id.tv_person_bt_zgzh))
					.setText(AppState.accountInfo.getString("btzh"));
			((TextView) findViewById(R.id.tv_person_bt_xm))
					.setText(AppState.accountInfo.getString("xm"));
			((TextView) findViewById(R.id.tv_person_bt_zt))
					.setText(AppState.accountInfo.getString("zt"));
			((TextView) findViewById(R.id.tv_person_bt_gjjye))
					.setText(AppState.accountInfo.getString("zhye") + "元");
			((TextView) findViewById(R.id.tv_person_bt_yjje)).setText(AppState.accountInfo
					.getString("gze") + "元");
			((TextView) findViewById(R.id.tv_person_bt_dwjjbl))
					.setText(AppState.accountInfo.getString("dwjcbl") + "%");
			((TextView) findViewById(R.id.tv_person_bt_grjjbl))
					.setText(AppState.accountInfo.getString("grjcbl") + "%");
			((TextView) findViewById(R.id.tv_person_bt_unitjje))
					.setText(AppState.accountInfo.getString("dwyhjje") + "元");
			((TextView) findViewById(R.id.tv_person_bt_selfjje))
					.setText(AppState.accountInfo.getString("gryhjje") + "元");
			((TextView) findViewById(R.id.tv_person_bt_lastzqrq))
					.setText(AppState.accountInfo.getString("sbzqrq"));
			((TextView) findViewById(R.id.tv_person_bt_dwzh))
					.setText(AppState.accountInfo.getString("dwzh"));
			((TextView) findViewById(R.id.tv_person_bt_dwmc))
					.setText(AppState.accountInfo.getString("dwmc"));

		} catch (JSONException e) {
			Log.d("zsgjj", "PersonAccount get json data faild");
			e.printStackTrace();
		}
	}

	// Processes the server response passed on by the handler
	static void handleResponse(PersonAccountBtActivity activity, JSONObject object) {
		if (object == null) {
			activity.showErrorAndExit("获取数据错误");
		} else {
			try {
				// Runs for every non-null reply, before the flag is read, so failure replies reach
				// it too.
				AppState.markRefreshed();
				// Flag 0 means success. Any other value shows the server's "msg" text and closes
				// the screen. If "flag" or "msg" is missing, the exception is only printed and the
				// screen stays open.
				switch (object.getInt("flag")) {
				case 0:
					// The reply replaces the cached object, so later visits skip the request.
					AppState.accountInfo = object.getJSONObject("response");
					activity.fillAccountViews();
					break;
				default:
					activity.showErrorAndExit(object.getString("msg"));
					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The toast is queued before finish, so it still shows after the screen closes. The dialog is
	 * hidden and then dismissed before the activity goes away.
	 */
	final void showErrorAndExit(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
		if (progressDialog != null) {
			progressDialog.hide();
			progressDialog.dismiss();
		}
		finish();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Clears the loading dialog first, so it does not outlive the closing activity.
		case R.id.btn_person_bt_return:
			if (progressDialog != null) {
				progressDialog.hide();
				progressDialog.dismiss();
			}
			finish();
			break;
		case R.id.btn_bt_mingxi:
			// Logs an analytics event before opening the detail list.
			MobclickAgent.onEvent(this, "btn_account_btmx");
			Intent intent = new Intent(this, PersonMingXiBtActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_person_account_bt);

		progressDialog = DialogUtil.createLoadingDialog(this, "正在获取数据,请稍后...");

		Button btnReturn = (Button) this
				.findViewById(R.id.btn_person_bt_return);
		btnReturn.setOnClickListener(this);
		Button btnMx = (Button) this.findViewById(R.id.btn_bt_mingxi);
		btnMx.setOnClickListener(this);

		// The network request is made only when nothing is cached. Otherwise the data from an
		// earlier visit is shown at once.
		if (AppState.accountInfo == null) {
			progressDialog.show(); // 获取数据前，显示等待画面
			NetClient.request(AppState.extraInfo, 1004, handler);
		} else {
			fillAccountViews(); // 显示获取结果
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false means no options menu is shown.
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// When a refresh is pending, the screen closes instead of showing cached data.
		if (AppState.isRefreshNeeded()) {
			if (progressDialog != null)
				progressDialog.dismiss();
			finish();
		}
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
}
