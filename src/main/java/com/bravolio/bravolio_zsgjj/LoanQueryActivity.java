/*
 * Shows the status of a loan application from the shared AppState.summaryInfo, sending request
 * 1010 only when that object is null. handleResponse takes a reply JSON: on flag 0 it stores the
 * reply's "response" object through storeLoanDetail and redraws. Any other flag, or a null reply,
 * shows a toast and closes the screen. onResume closes the screen whenever AppState reports that a
 * refresh is needed.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bravolio.util.DialogUtil;
import com.bravolio.net.NetClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 贷款申请详细信息显示窗口
 * 
 */

public class LoanQueryActivity extends NoTitleActivity implements View.OnClickListener {

	Dialog progressDialog;
	private ListView listView;
	private int selectedIndex = 0;

	/**
	 * 处理贷款申请查询的返回
	 */
	private Handler handler = new LoanQueryHandler(this);
	

	/**
	 * 根据AppState中的summaryInfo显示贷款申请的信息
	 */
	private void showLoanDetails() {
		if (AppState.summaryInfo != null) {
			try {
				TextView tv = (TextView)this.findViewById(R.id.tv_daikuan_apply_dklx);

				// An empty "hth" in extraInfo selects the first label and any other value the
				// second; both values are read from extraInfo, not from the reply.
				tv.setText(AppState.extraInfo.getString("hth").equals("") ? "贴息贷款" : "公积金贷款");
				
				tv = (TextView)this.findViewById(R.id.tv_daikuan_apply_hth);
				// The two contract numbers are joined with no separator, so "" and "T1" give "T1".
				tv.setText(AppState.extraInfo.getString("hth") + AppState.extraInfo.getString("txht"));
				
				tv = (TextView)this.findViewById(R.id.tv_daikuan_apply_sqrq);
				tv.setText(AppState.summaryInfo.getString("djrq"));
				
				tv = (TextView)this.findViewById(R.id.tv_daikuan_apply_bljd);
				tv.setText(AppState.summaryInfo.getString("zt"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			// The adapter is attached whenever summaryInfo is non-null, even if a JSONException
			// stopped the text fields above.
			listView.setAdapter(new LoanQueryAdapter(this, this));
		}
	}

	/**
	 * 处理服务器返回的贷款申请信息
	 * @param activity 当前Activity
	 * @param response 服务器返回的数据包
	 */
	static void handleResponse(LoanQueryActivity activity, JSONObject response) {
		if (response == null) {
			Toast.makeText(activity, "获取数据错误", Toast.LENGTH_LONG).show();

			if (activity.progressDialog != null) {
				activity.progressDialog.hide();
				activity.progressDialog.dismiss();
			}

			activity.finish();
		} else {
			try {
				// Runs before the flag is read, so it is reached for error replies too.
				AppState.markRefreshed();
				switch (response.getInt("flag")) {
				case 0:
					activity.storeLoanDetail(response);
					break;
				default:
					Toast.makeText(activity, response.getString("msg"), Toast.LENGTH_LONG).show();
					activity.finish();
					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 保存贷款申请信息
	 * @param body 服务器返回的数据包
	 */
	final void storeLoanDetail(JSONObject body) {
		try {
			// If "response" is missing, the previous summaryInfo stays and showLoanDetails still
			// runs with it.
			AppState.summaryInfo = body.getJSONObject("response");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		//刷新明细
		showLoanDetails();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_query);

		//返回
		Button btn = (Button) this.findViewById(R.id.btn_loanquery_return);
		btn.setOnClickListener(this);
		

		progressDialog = DialogUtil.createLoadingDialog(this, "正在获取数据,请稍后...");

		listView = (ListView)this.findViewById(R.id.lv_dk_apply_mx);


		if (AppState.summaryInfo == null) {
			progressDialog.show();

			NetClient.request(AppState.extraInfo, 1010, handler);
		} else {
			showLoanDetails();
		}

	}
	
	@Override
	protected void onResume() {
		super.onResume();

		// Checked on every resume, including the first one right after onCreate, so a pending
		// refresh closes the screen even before data arrives.
		if (AppState.isRefreshNeeded()) {
			if (progressDialog != null)
				progressDialog.dismiss();
			
			this.finish();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false keeps the options menu from being shown.
		return false;
	}
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) { 
		//关闭
		case R.id.btn_loanquery_return: 
			if (progressDialog != null) {
				progressDialog.hide();
				progressDialog.dismiss();
			}
			finish();
			break;
	
		default:
			break;
		}
	}
}
