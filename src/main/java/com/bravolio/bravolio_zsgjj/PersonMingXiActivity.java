/*
 * Shows the holder's account transaction records as a list backed by the shared JSON array
 * AppState.personalDetails. On first entry, onCreate sets a six-month date range in
 * AppState.extraInfo and sends request 1001. handleResponse stores the reply's array and attaches
 * the adapter. Rows open the details screen. The more-query button's result comes back through
 * onActivityResult with request code 1 and replaces the array.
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

public class PersonMingXiActivity extends NoTitleActivity {

	private ListView listView = null;
	private PersonMingXiAdapter adapter = null;
	Dialog progressDialog;

	private Handler handler = new PersonMingXiHandler(this);

	/**
	 * The adapter is built only when records exist, so an empty cache leaves the list blank.
	 */
	final void showRecords() {
		if (AppState.personalDetails != null) {
			adapter = new PersonMingXiAdapter(this, PersonMingXiActivity.this);
			listView.setAdapter(adapter);
		}
	}

	// Processes the server response passed on by the handler
	static void handleResponse(PersonMingXiActivity activity, JSONObject object) {
		if (object == null) {
			activity.showErrorAndExit("获取数据错误");
		} else {
			try {
				AppState.markRefreshed();
				// Flag 0 stores the array. Any other flag shows the server's "msg" and closes the
				// screen.
				switch (object.getInt("flag")) {
				case 0:
					try {
						AppState.personalDetails = object.getJSONArray("response");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					activity.showRecords();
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

	final void showErrorAndExit(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
		if (progressDialog != null) {
			progressDialog.hide();
			progressDialog.dismiss();
		}
		finish();
	}

	/**
	 * Only request code 1 with RESULT_OK is applied. Any other outcome closes the list. A non-zero
	 * flag clears the records before the list is refreshed or, if there is no adapter yet,
	 * rebuilt.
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

					AppState.personalDetails = jObject
							.getJSONArray("response");
				} else {
					AppState.personalDetails = null;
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
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_person_ming_xi);

		progressDialog = DialogUtil.createLoadingDialog(this, "正在获取数据,请稍后...");
		Button btnReturn = (Button) this
				.findViewById(R.id.btn_personmingxi_return);
		btnReturn.setOnClickListener(new PersonMingXiCloseListener(this));

		Button moreQueryView = (Button) findViewById(R.id.btn_personmingxi_morequery);
		moreQueryView.setOnClickListener(new PersonMingXiQueryListener(this));

		listView = (ListView) findViewById(R.id.lv_personmingxi_main);
		listView.setOnItemClickListener(new RecordDetailsClickListener(this, PersonMingXiDetailsActivity.class));

		if (AppState.personalDetails == null) {
			progressDialog.show(); // 获取数据前，显示等待画面
			// 设置要查询的起始日期与截至日期

			try {
				// Ends today and starts six months back, in yyyy-MM-dd. These values replace any
				// earlier dates in the shared extraInfo.
				Calendar cal1 = Calendar.getInstance(Locale.CHINA);
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
						"yyyy-MM-dd");
				AppState.extraInfo.put("endDate",
						simpleDateFormat.format(cal1.getTime()));
				cal1.add(Calendar.MONTH, -6);
				AppState.extraInfo.put("startDate",
						simpleDateFormat.format(cal1.getTime()));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Request code 1001; the reply reaches handleResponse through handler.
			NetClient.request(AppState.extraInfo, 1001, handler);

		} else {
			showRecords();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true but adds no items, so the menu has no entries.
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A pending refresh closes the list, so cached records are not shown after a refresh.
		if (AppState.isRefreshNeeded()) {
			if (progressDialog != null)
				progressDialog.dismiss();
			finish();
		}
	}

}
