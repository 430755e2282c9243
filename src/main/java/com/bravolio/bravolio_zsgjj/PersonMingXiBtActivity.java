/*
 * Drives a screen that lists account records from the shared AppState.accountList. onCreate either
 * shows the cached array or puts a six-month date range into AppState.extraInfo and sends request
 * 1005 through NetClient with a handler built on this activity. handleResponse stores a successful
 * reply's array and calls showList. A null reply or a nonzero flag shows a toast and closes the
 * screen. onActivityResult applies a "response" JSON string returned for request code 1, and
 * onResume closes the screen whenever AppState.isRefreshNeeded reports true.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.Activity;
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

/**
 * Lists the account records cached in AppState.accountList. It fetches them from the server only
 * when nothing is cached, so reopening this screen reuses the last result.
 */
public class PersonMingXiBtActivity extends NoTitleActivity {
	/**
	 * Created in onCreate and shown while the first request is pending; showMessageAndFinish and
	 * onResume dismiss it when they close the screen.
	 */
	Dialog dialog;

	private ListView listView = null;
	private PersonMingXiBtAdapter adapter = null;
	/**
	 * Built with this activity and passed to NetClient.request in onCreate.
	 */
	private Handler handler = new PersonMingXiBtHandler(this);
		
	/**
	 * Creates a new adapter on every call, so a second call replaces the one the list holds; while
	 * accountList is null it does nothing and the list stays empty.
	 */
	final void showList() {
		if(AppState.accountList != null){
			adapter = new PersonMingXiBtAdapter(this, this);
			listView.setAdapter(adapter);
		}		
	}	

	// Handles the server reply to the initial detail query.
	static void handleResponse(PersonMingXiBtActivity activity, JSONObject response) {
		// A null reply counts as a failed fetch, so the screen closes with a toast.
		if(response == null) {
			activity.showMessageAndFinish("获取数据错误");
		} else {
			try{
				// Runs before the flag is read, so a reply with a nonzero flag still marks the
				// shared state refreshed.
				AppState.markRefreshed();
				// Only flag 0 counts as success; a reply without "flag" throws, and the outer
				// catch only logs it.
				if(response.getInt("flag")==0) {
					try{
						// A missing or non-array "response" is only logged; accountList keeps its
						// previous value and showList still runs on it.
						AppState.accountList = response.getJSONArray("response");
					} catch (JSONException e) { e.printStackTrace(); }
					activity.showList();
				} else
					activity.showMessageAndFinish("访问失败，请重新登录");
			} catch (JSONException e) { e.printStackTrace(); }
		}
	}

	final void showMessageAndFinish(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
		if(dialog!=null) {
			dialog.hide();
			dialog.dismiss();
		}
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {		
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only request code 1 with RESULT_OK is applied; any other result, including a cancel,
		// closes this screen as well.
		if ((requestCode==1) && (resultCode==Activity.RESULT_OK)) {
			try{
				// Malformed JSON in the extra is caught below and only logged, so the list keeps
				// its current contents.
				JSONObject response = new JSONObject(data.getStringExtra("response"));					
				// A nonzero flag clears the cached array to null instead of keeping the old rows.
				if(response.getInt("flag")==0)
					AppState.accountList = response.getJSONArray("response");
				else
					AppState.accountList = null;
				// adapter is still null only if showList never ran with a non-null array, so it is
				// created here.
				if(adapter==null)
					showList();
				else
					adapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else 
			finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_ming_xi_bt);		
		dialog = DialogUtil.createLoadingDialog(this, "正在获取数据,请稍后...");		
		((Button) findViewById(R.id.btn_personmingxi_bt_return)).setOnClickListener(new PersonMingXiBtCloseListener(this));
		((Button) findViewById(R.id.btn_personmingxi_bt_morequery)).setOnClickListener(new PersonMingXiBtQueryListener(this));
		listView = (ListView)findViewById(R.id.lv_personmingxi_bt_main);
		// Fetches only when nothing is cached, so a reopened screen shows the previous result
		// without a request.
		if(AppState.accountList==null) {
			dialog.show();
			Calendar endCalendar = Calendar.getInstance(Locale.CHINA);
			Calendar startCalendar = Calendar.getInstance(Locale.CHINA);
			SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
			try{
				AppState.extraInfo.put("endDate", sdf.format(endCalendar.getTime()));
				// Calendar.add clamps the day to the target month's length, so the 31st of August
				// gives the last day of February.
				startCalendar.add(Calendar.MONTH, -6);
				AppState.extraInfo.put("startDate", sdf.format(startCalendar.getTime()));
			} catch (JSONException e) { e.printStackTrace(); }
			// The date range written above is sent inside AppState.extraInfo with request code
			// 1005.
			NetClient.request(AppState.extraInfo, 1005, handler);
		} else showList();		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating any menu.
		return true;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The dialog is dismissed before finish so it is not left attached to a finished activity.
		if(AppState.isRefreshNeeded()){
			if(dialog!=null)
				dialog.dismiss();
			finish();
		}
	}

}
