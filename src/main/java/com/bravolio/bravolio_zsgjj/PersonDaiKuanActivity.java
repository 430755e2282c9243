/*
 * Shows the holder's loan summary from the shared JSON object AppState.paymentInfo. onCreate sends
 * request 1002 through NetClient only when that object is null; otherwise it fills the views
 * straight away. handleResponse stores the reply's "response" object and fills the views, or shows
 * the server's message and closes the screen. The details button opens the repayment list only
 * once loan data exists. onResume closes the screen when AppState reports that a refresh is
 * needed.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.bravolio.util.DialogUtil;
import com.bravolio.net.NetClient;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonDaiKuanActivity extends NoTitleActivity implements
		View.OnClickListener {
	private int pageIndex = 0;
	private Handler handler = new PersonDaiKuanHandler(this);
	Dialog progressDialog;
	private ListView listView;

	/**
	 * Skips filling entirely when no loan data is cached. The units differ by field: "元" for
	 * money, "月" for the term in months, "%" for the rate, so a "jkqx" of "240" shows as "240月".
	 * The first missing key stops filling, and every later field keeps its layout text.
	 */
	final void fillLoanViews() {
		if (AppState.paymentInfo != null) {
			try {

				((TextView) findViewById(R.id.tv_daikuan_person_htbh))
						.setText(AppState.paymentInfo.getString("hth"));
				((TextView) findViewById(R.id.tv_daikuan_person_xm))
						.setText(AppState.paymentInfo.getString("xm"));
				((TextView) findViewById(R.id.tv_daikuan_person_hkfs))
						.setText(AppState.paymentInfo.getString("hkfs"));
				((TextView) findViewById(R.id.tv_daikuan_person_jkje))
						.setText(AppState.paymentInfo.getString("jkje") + "元");
				((TextView) findViewById(R.id.tv_daikuan_person_jkqc))
						.setText(AppState.paymentInfo.getString("jkqx") + "月");
				((TextView) findViewById(R.id.tv_daikuan_person_sybj))
						.setText(AppState.paymentInfo.getString("sybj") + "元");
				((TextView) findViewById(R.id.tv_daikuan_person_qhke))
						.setText(AppState.paymentInfo.getString("qhje") + "元");
				((TextView) findViewById(R.id.tv_daikuan_person_dkll))
						.setText(AppState.paymentInfo.getString("ll") + "%");
				((TextView) findViewById(R.id.tv_daikuan_person_fkrq))
						.setText(AppState.paymentInfo.getString("fkrq"));
				((TextView) findViewById(R.id.tv_daikuan_person_dqrq))
						.setText(AppState.paymentInfo.getString("dqrq"));

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	// Processes the server response passed on by the handler
	static void handleResponse(PersonDaiKuanActivity activity, JSONObject object) {
		if (object == null) {
			activity.showErrorAndExit("获取数据错误");
		} else {
			try {
				// Runs for any non-null reply, success or not, before the flag is examined.
				AppState.markRefreshed();
				switch (object.getInt("flag")) {
				case 0:
					// If "response" is missing, paymentInfo keeps its previous value.
					// fillLoanViews still runs but returns early if that value is null.
					try {
						AppState.paymentInfo = object.getJSONObject("response");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					activity.fillLoanViews();
					break;
				default:
					// Any non-zero flag shows the server's "msg". If "msg" is absent, the outer
					// catch only prints the exception and the screen stays open.
					activity.showErrorAndExit(object.getString("msg"));
					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Also drops the list view reference before finishing.
	 */
	final void showErrorAndExit(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
		if (progressDialog != null) {
			progressDialog.hide();
			progressDialog.dismiss();
		}
		if (listView != null)
			listView = null;
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_daikuan_person_return:
			if (progressDialog != null) {
				progressDialog.hide();
				progressDialog.dismiss();
			}
			finish();
			break;
		case R.id.btn_daikuan_person_mingxi:
			// 当且仅当已查询到贷款明细时，才响应该按钮事件
			if (AppState.paymentInfo != null) {
				MobclickAgent.onEvent(this, "btn_account_hkmx");
				Intent intent = new Intent(this,
						PersonDaiKuanMingXiActivity.class);
				startActivity(intent);
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_dai_kuan);
		Button btnReturn = (Button) this
				.findViewById(R.id.btn_daikuan_person_return);
		btnReturn.setOnClickListener(this);
		Button btnMx = (Button) this.findViewById(R.id.btn_daikuan_person_mingxi);
		btnMx.setOnClickListener(this);

		progressDialog = DialogUtil.createLoadingDialog(this, "正在获取数据,请稍后...");
		listView = (ListView) findViewById(R.id.lv_dk_apply_mx);

		if (AppState.paymentInfo == null) {
			progressDialog.show(); // 获取数据前，显示等待画面
			// Request code 1002; the reply comes back through handler to handleResponse.
			NetClient.request(AppState.extraInfo, 1002, handler);
		} else {
			fillLoanViews();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A pending refresh closes this screen rather than leaving stale loan data on display.
		if (AppState.isRefreshNeeded()) {
			if (progressDialog != null)
				progressDialog.dismiss();
			if (listView != null)
				listView = null;
			finish();
		}
	}

}
