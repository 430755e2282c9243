/*
 * Lists loan detail rows from AppState.queryList through SdAydkMxAdapter. With no cache, onCreate
 * puts a six-month range into AppState.extraInfo and sends request 1009. handleResponse stores a
 * successful array and calls showList; a null reply or nonzero flag closes the screen with a
 * toast. The more-query button opens QueryConditionActivity for result code 1, passing "jyh" 1009.
 * onActivityResult then reads the "response" JSON string it returns and refreshes the list.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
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
 * Lists loan detail rows cached in AppState.queryList. It requests the last six months with code
 * 1009 only when nothing is cached.
 */
public class SdAydkMxActivity extends NoTitleActivity implements View.OnClickListener {
	private ListView listView;
	Dialog dialog;
	private SdAydkMxAdapter adapter = null;
	private Handler handler = new SdAydkMxHandler(this);
		
	/**
	 * Creates a new adapter on each call; while queryList is null it does nothing and the list
	 * stays empty.
	 */
	final void showList() {
		if(AppState.queryList != null){
			adapter = new SdAydkMxAdapter(this, this);
			listView.setAdapter(adapter);
		}		
	}

	// Handles the server reply to the initial loan detail query.
	static void handleResponse(SdAydkMxActivity activity, JSONObject response) {
		// A null reply counts as a failed fetch and closes the screen.
		if(response == null) {
			activity.showMessageAndFinish("获取数据错误");
		} else {
			try{
				// Runs before the flag is read, so a rejected reply also marks the shared state
				// refreshed.
				AppState.markRefreshed();
				if(response.getInt("flag")==0) {
					try{
						// If "response" is missing or not an array, the exception skips showList
						// and is only logged.
						AppState.queryList = response.getJSONArray("response");
						activity.showList();
					} catch (JSONException e) { e.printStackTrace(); }
				} else
					activity.showMessageAndFinish(response.getString("msg"));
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
		
		// Request code 1 matches the one used in onClick; any other outcome, including the
		// condition screen's RESULT_CANCELED, closes this screen as well.
		if ((requestCode==1) && (resultCode==Activity.RESULT_OK)) {
			try{
				// Malformed JSON is caught below and only logged, so the list keeps its current
				// rows.
				JSONObject response = new JSONObject(data.getStringExtra("response"));					
				// A nonzero flag clears queryList to null instead of keeping the old rows.
				if(response.getInt("flag")==0)
					AppState.queryList = response.getJSONArray("response");
				else
					AppState.queryList = null;
				// Refreshes the adapter that showList created, or creates it.
				if(adapter==null)
					showList();
				else
					adapter.notifyDataSetChanged();
			} catch (JSONException e) {	e.printStackTrace(); }
		} else finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sd_aydk_mx);
		dialog = DialogUtil.createLoadingDialog(this, "正在获取数据,请稍后...");
		((Button) findViewById(R.id.btn_sdaydkmx_return)).setOnClickListener(this);
		((Button) findViewById(R.id.btn_sdaydkmx_morequery)).setOnClickListener(this);		
		listView = (ListView)findViewById(R.id.lv_sdaydkmx);
		// Fetches only when nothing is cached, so a reopened screen shows the previous rows
		// without a request.
		if(AppState.queryList==null) {
			dialog.show();
			Calendar endCalendar = Calendar.getInstance(Locale.CHINA);
			Calendar startCalendar = Calendar.getInstance(Locale.CHINA);
			SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
			try{
				AppState.extraInfo.put("endDate", sdf.format(endCalendar.getTime()));
				// Calendar.add clamps the day, so the 31st of August gives the last day of
				// February.
				startCalendar.add(Calendar.MONTH, -6);
				AppState.extraInfo.put("startDate", sdf.format(startCalendar.getTime()));
			} catch (JSONException e) { e.printStackTrace(); }
			NetClient.request(AppState.extraInfo, 1009, handler);
		} else showList();		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Unlike the other screens here, this one inflates a menu resource.
		getMenuInflater().inflate(R.menu.sd_aydk_mx, menu);
		return true;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.btn_sdaydkmx_return:
				if(dialog!=null) {
					dialog.hide();
					dialog.dismiss();
				}
				finish();
				break;
			case R.id.btn_sdaydkmx_morequery:
				Intent moreQueryIntent = new Intent(this, QueryConditionActivity.class);
				// The condition screen sends the transaction code it receives as "jyh", so a new
				// query uses the same code 1009 as onCreate.
				moreQueryIntent.putExtra("jyh", 1009);
				// The result comes back to onActivityResult under request code 1.
				startActivityForResult(moreQueryIntent, 1);
				break;
		}
	}

}
