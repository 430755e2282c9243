/*
 * Shows recent loan repayment records as a list backed by the shared JSON array
 * AppState.paymentList. On first entry, onCreate writes a six-month date range into
 * AppState.extraInfo and sends request 1003. handleResponse stores the reply's array and attaches
 * the list adapter. Tapping a row opens the details screen. The more-query button leads to a
 * search whose result comes back through onActivityResult with request code 1, replacing the array
 * and refreshing the list.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import com.bravolio.util.DialogUtil;
import com.bravolio.net.NetClient;

public class PersonDaiKuanMingXiActivity extends NoTitleActivity{

	private ListView listView;
	private String queryText = "";
	private DaiKuanMingXiAdapter adapter = null;
	
	Dialog progressDialog;

	 private Handler handler = new PersonDaiKuanMingXiHandler(this);

	/**
	 * The adapter is created only when records exist. A null list leaves the ListView without an
	 * adapter.
	 */
	final void showRecords(){
		if(AppState.paymentList!=null){
			adapter = new DaiKuanMingXiAdapter(this,
					PersonDaiKuanMingXiActivity.this);
			listView.setAdapter(adapter);
		}
	}

	// Processes the server response passed on by the handler
	static void handleResponse(PersonDaiKuanMingXiActivity activity, JSONObject object) {
		if (object == null) {
			activity.showErrorAndExit("获取数据错误");
		} else {
			try {
				AppState.markRefreshed();
				switch (object.getInt("flag")) {
				// Flag -1 and any other non-zero flag each show a fixed message instead of the
				// server's text, and close the screen.
				case -1:
					activity.showErrorAndExit("签名错误");
					break;
				case 0:
					try {
						AppState.paymentList = object.getJSONArray("response");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					activity.showRecords();
					break;
				default:
					activity.showErrorAndExit("访问失败，请重新登录");
					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	final void showErrorAndExit(String msg){
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
		if (progressDialog != null) {
			progressDialog.hide();
			progressDialog.dismiss();
		}
		finish();
	}

	/**
	 * Only a result with request code 1 and RESULT_OK is applied. Any other result, including a
	 * cancelled query, closes this screen as well. A non-zero flag in the returned JSON clears the
	 * list. The adapter is refreshed in place if it exists, and created otherwise.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			try {
				JSONObject jObject = new JSONObject(data
						.getStringExtra("response"));
				int flag = jObject.getInt("flag");
				if (flag == 0) {

					AppState.paymentList = jObject.getJSONArray("response");
				} else {
					AppState.paymentList = null;
				}
				if (adapter == null) {
					showRecords();
				} else {
					adapter.notifyDataSetChanged();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_person_dai_kuan_ming_xi);
		
		listView = (ListView) findViewById(R.id.lv_daikuanmingxi_main);
		listView.setOnItemClickListener(new RecordDetailsClickListener(this, PersonDaiKuanMingXiDetailsActivity.class));
		
		Button btnReturn = (Button) this
				.findViewById(R.id.btn_daikuanpersonmingxi_return);
		btnReturn.setOnClickListener(new PersonDaiKuanMingXiCloseListener(this));
		
		Button moreQuery = (Button) findViewById(R.id.btn_daikuanpersonmingxi_morequery);
		moreQuery.setOnClickListener(new PersonDaiKuanMingXiQueryClickListener(this));
		progressDialog = DialogUtil.createLoadingDialog(this, "正在获取数据,请稍后...");


		if (AppState.paymentList == null) {
			progressDialog.show(); // 获取数据前，显示等待画面
			// 设置要查询的起始日期与截至日期
			Calendar cal1 = Calendar.getInstance(Locale.CHINA);
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd");
			try {
				// The dates are written into the shared AppState.extraInfo, so they overwrite
				// earlier values and stay there for any later request built from it.
				AppState.extraInfo.put("endDate",
						simpleDateFormat.format(cal1.getTime()));
				cal1.add(Calendar.MONTH, -6);
				AppState.extraInfo.put("startDate",
						simpleDateFormat.format(cal1.getTime()));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Request code 1003; the reply is handled by handleResponse through handler.
			NetClient.request(AppState.extraInfo, 1003, handler);

		} else {
			showRecords();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A pending refresh closes the list, so it is rebuilt on the next visit.
		if (AppState.isRefreshNeeded()) {
			if (progressDialog != null)
				progressDialog.dismiss();
			finish();
		}
	}
}
