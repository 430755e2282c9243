/*
 * Lists loan detail records held in the shared AppState.detailList, fetching the last six months
 * once when that list is null. For the fetch, onCreate writes "startDate" and "endDate" into
 * AppState.extraInfo and sends request 1007 through the handler. handleResponse stores the reply's
 * "response" array and attaches an AydkMxAdapter. The query button starts QueryConditionActivity
 * for result with request code 1, and onActivityResult parses its "response" text into the same
 * shared list, then builds or refreshes the adapter.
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
import android.widget.Toast;

import com.bravolio.util.DialogUtil;
import com.bravolio.net.NetClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 贷款明细
 */

public class AydkMxActivity extends NoTitleActivity implements View.OnClickListener {

	Dialog progressDialog;
	private ListView listView;
	/**
	 * Null until showRecords first attaches one; onActivityResult checks it to choose between
	 * building a new adapter and refreshing the existing one.
	 */
	private AydkMxAdapter adapter = null;

	/**
	 * 处理贷款明细查询的返回
	 */
	private Handler handler = new AydkMxHandler(this);


	final void showRecords() {
		// While detailList is null no adapter is created, so the list keeps whatever adapter it
		// already had.
		if (AppState.detailList != null) {
			adapter = new AydkMxAdapter(this, this);
			listView.setAdapter(adapter);
		}
	}

	/**
	 * 处理服务器返回的贷款明细
	 * @param activity 当前Activity
	 * @param response 服务器返回的数据包
	 */
	static void handleResponse(AydkMxActivity activity, JSONObject response) {
		if (response == null) {
			activity.showToastAndFinish("获取数据错误");
		} else {
			try {
				// Called before the flag is checked, so error replies mark it as well.
				AppState.markRefreshed();
				switch (response.getInt("flag")) {
				case 0:
					// A missing "response" array is caught here and leaves the screen open. The
					// break in each block is what keeps this case from falling into default.
					try {
						AppState.detailList = response.getJSONArray("response");
						activity.showRecords();
						break;
					} catch (JSONException e) {
						e.printStackTrace();
						break;
					}
				default:
					activity.showToastAndFinish(response.getString("msg"));
					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 显示提示Toast并结束当前Activity
	 * @param message
	 */
	final void showToastAndFinish(String message) {

		Toast.makeText(this, message, Toast.LENGTH_LONG).show();

		if (progressDialog != null) {
			progressDialog.hide();
			progressDialog.dismiss();
		}

		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_aydk_mx);

		progressDialog = DialogUtil.createLoadingDialog(this, "正在获取数据,请稍后...");
		
		//关闭
		Button btnClose = (Button) this.findViewById(R.id.btn_aydk_mx_return);
		btnClose.setOnClickListener(this);

		//加载更多查询
		Button btnMorequery = (Button) this.findViewById(R.id.btn_aydk_mx_morequery);
		btnMorequery.setOnClickListener(this);

		listView = (ListView)this.findViewById(R.id.lv_aydkmx);
		
		if (AppState.detailList == null) {
			progressDialog.show();

			Calendar currTime = Calendar.getInstance(Locale.CHINA);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

			try {
				// The dates are written into the shared extraInfo, so they stay in it for any
				// later request that sends that object.
				AppState.extraInfo.put("endDate", sdf.format(currTime.getTime()));

				// Steps back six months from today. Calendar clamps the day, so a 31st lands on
				// the last day of a shorter month.
				currTime.add(Calendar.MONTH, -6);

				AppState.extraInfo.put("startDate", sdf.format(currTime.getTime()));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			NetClient.request(AppState.extraInfo, 1007, handler);
		} else {
			showRecords();
		}
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 1 matches the query button; a cancelled or any other result closes this
		// screen entirely.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			try {
				// The "response" extra must hold JSON text; otherwise JSONException is thrown and
				// the list and adapter are left unchanged.
				JSONObject json = new JSONObject(data.getStringExtra("response"));
				if (json.getInt("flag") == 0) {
					AppState.detailList = json.getJSONArray("response");
				} else {
					// A non-zero flag empties the shared list. With no adapter yet, showRecords
					// then attaches nothing.
					AppState.detailList = null;
				}
				
				if (adapter == null) {
					showRecords();
				} else {
					adapter.notifyDataSetChanged();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			this.finish();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) { 

		//关闭
		case R.id.btn_aydk_mx_return: 
			if (progressDialog != null) {
				progressDialog.hide();
				progressDialog.dismiss();
			}
			finish();
			break;

		case R.id.btn_aydk_mx_morequery:
			Intent i = new Intent(this, QueryConditionActivity.class);
			// "jyh" carries 1007, the same request number used for the initial fetch.
			i.putExtra("jyh", 1007);
			startActivityForResult(i, 1);

			break;
	
		default:
			break;
		}
	}
	

}
