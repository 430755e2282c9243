/*
 * Displays loan details kept in the shared AppState.loanInfo object, fetching them over the
 * network only when that object is absent. If it is null, onCreate shows a loading dialog and
 * sends request 1006 with AppState.extraInfo and the handler; otherwise the fields are filled from
 * it directly. handleResponse takes a reply JSON: on flag 0 it stores the reply's "response"
 * object and fills the fields, otherwise it shows a message and closes the screen. A second button
 * opens AydkMxActivity for the detail records.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.bravolio.util.DialogUtil;
import com.bravolio.net.NetClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公积金贷款信息
 */

public class AydkActivity extends NoTitleActivity implements View.OnClickListener {
	/**
	 * Loading dialog created in onCreate; it is hidden and dismissed before the activity finishes
	 * on close or on an error reply.
	 */
	Dialog progressDialog;
	
	/**
	 * 处理贷款信息查询的返回
	 */
	private Handler handler = new AydkHandler(this);

	
	/**
	 * 显示贷款信息
	 */
	final void fillDetails() {
		// A missing key throws JSONException, which stops filling at that field; fields already
		// set keep their new text.
		try {
			TextView tv = (TextView)this.findViewById(R.id.tv_aydk_hth);
			tv.setText(AppState.loanInfo.getString("hth"));
			
			tv = (TextView)this.findViewById(R.id.tv_aydk_dklx);
			tv.setText(AppState.loanInfo.getString("dklx"));
			
			tv = (TextView)this.findViewById(R.id.tv_aydk_first_xm);
			tv.setText(AppState.loanInfo.getString("xm"));
			
			tv = (TextView)this.findViewById(R.id.tv_aydk_first_dkgx);
			tv.setText(AppState.loanInfo.getString("dkgx"));

			tv = (TextView)this.findViewById(R.id.tv_aydk_first_zt);
			tv.setText(AppState.loanInfo.getString("xyzt"));

			tv = (TextView)this.findViewById(R.id.tv_aydk_first_rq);
			tv.setText(AppState.loanInfo.getString("qsny"));

			String poxm = AppState.loanInfo.getString("poxm");
			// The second table is only made visible when "poxm" is a non-empty string; for example
			// "" leaves only the first person's rows shown.
			if (poxm.length() > 0) {
				TableLayout soLabelLayout = (TableLayout) this.findViewById(R.id.tl_aydk_second);
				soLabelLayout.setVisibility(View.VISIBLE);

				tv = (TextView)this.findViewById(R.id.tv_aydk_second_xm);
				tv.setText(poxm);

				tv = (TextView)this.findViewById(R.id.tv_aydk_second_dkgx);
				tv.setText(AppState.loanInfo.getString("podkgx"));

				tv = (TextView)this.findViewById(R.id.tv_aydk_second_zt);
				tv.setText(AppState.loanInfo.getString("poxyzt"));

				tv = (TextView)this.findViewById(R.id.tv_aydk_second_rq);
				tv.setText(AppState.loanInfo.getString("poqsny"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 处理服务器返回的贷款信息
	 * @param activity 当前Activity
	 * @param response 服务器返回的数据包
	 */
	static void handleResponse(AydkActivity activity, JSONObject response) {
		// A null reply counts as a failed fetch: a toast appears, the dialog is closed and the
		// activity finishes.
		if (response == null) {
			activity.showToastAndFinish("获取数据错误");
		} else {
			try {
				// markRefreshed runs before the flag is read, so it is called for error replies
				// too.
				AppState.markRefreshed();
				// Flag 0 means success; any other value, for example 1, shows the server's "msg"
				// text and closes the screen.
				switch (response.getInt("flag")) {
				case 0:
					AppState.loanInfo = response.getJSONObject("response");
					activity.fillDetails();
					break;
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

		setContentView(R.layout.activity_aydk);

		progressDialog = DialogUtil.createLoadingDialog(this, "正在获取数据,请稍后...");

		//关闭
		Button btnClose = (Button) this.findViewById(R.id.btn_aydk_return);
		btnClose.setOnClickListener(this);

		//贷款明细
		Button btnMingxi = (Button) this.findViewById(R.id.btn_aydk_mingxi);
		btnMingxi.setOnClickListener(this);

		if (AppState.loanInfo == null) {
			progressDialog.show();

			//如果AppState中的loanInfo为空（表明是第一次查询，就发起请求，否则直接使用）
			NetClient.request(AppState.extraInfo, 1006, handler);
		} else {
			fillDetails();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating anything, so no menu items are added.
		return true;
	}
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) { 

		//关闭
		case R.id.btn_aydk_return: 
			if (progressDialog != null) {
				progressDialog.hide();
				progressDialog.dismiss();
			}
			
			finish();
			break;
			
		case R.id.btn_aydk_mingxi:
			//友盟事件（查询）
			MobclickAgent.onEvent(this, "btn_account_gjjdkmx");

			//打开贷款明细
			Intent i = new Intent(this, AydkMxActivity.class);
			startActivity(i);

			break;
	
		default:
			break;
		}
	}
}
