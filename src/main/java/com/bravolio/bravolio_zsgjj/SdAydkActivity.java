/*
 * Fills the loan contract and borrower views from AppState.queryInfo. When that object is cached,
 * onCreate renders it at once. Otherwise it sends request 1008 with AppState.extraInfo and waits
 * for handleResponse. On flag 0, handleResponse stores the reply's "response" object and calls
 * showDetails. Any other flag shows the server's "msg" and closes the screen. The return button
 * closes the screen, and the other button opens SdAydkMxActivity.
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

import org.json.JSONException;
import org.json.JSONObject;

import com.bravolio.util.DialogUtil;
import com.bravolio.net.NetClient;

/**
 * Shows the loan contract and borrower details cached in AppState.queryInfo. It requests them
 * with code 1008 only when nothing is cached.
 */
public class SdAydkActivity extends NoTitleActivity implements View.OnClickListener {
	Dialog dialog;
	private Handler handler = new SdAydkHandler(this);

	/**
	 * Fields are read in order; the first missing key throws, so fields set before it keep their
	 * values and the rest stay as the layout defines them.
	 */
	final void showDetails(){
		try{
			((TextView) findViewById(R.id.tv_sdaydk_hth)).setText(AppState.queryInfo.getString("hth"));
			((TextView) findViewById(R.id.tv_sdaydk_dklx)).setText(AppState.queryInfo.getString("dklx"));
			((TextView) findViewById(R.id.tv_sdaydk_first_xm)).setText(AppState.queryInfo.getString("xm"));
			((TextView) findViewById(R.id.tv_sdaydk_first_dkgx)).setText(AppState.queryInfo.getString("dkgx"));
			((TextView) findViewById(R.id.tv_sdaydk_first_zt)).setText(AppState.queryInfo.getString("xyzt"));
			((TextView) findViewById(R.id.tv_sdaydk_first_rq)).setText(AppState.queryInfo.getString("qsny"));
			String poxm = AppState.queryInfo.getString("poxm");			
			// An empty "poxm" leaves the second borrower table at the visibility the layout gives
			// it.
			if(poxm.length()>0){
				((TableLayout) findViewById(R.id.tl_sdaydk_second)).setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.tv_sdaydk_second_xm)).setText(poxm);
				((TextView) findViewById(R.id.tv_sdaydk_second_dkgx)).setText(AppState.queryInfo.getString("podkgx"));
				((TextView) findViewById(R.id.tv_sdaydk_second_zt)).setText(AppState.queryInfo.getString("poxyzt"));
				((TextView) findViewById(R.id.tv_sdaydk_second_rq)).setText(AppState.queryInfo.getString("poqsny"));
			}			
		} catch (JSONException e) { e.printStackTrace(); }
	}

	// Handles the server reply to the loan query.
	static void handleResponse(SdAydkActivity activity, JSONObject response) {
		if(response == null) {
			activity.showMessageAndFinish("获取数据错误");
		} else {
			try{
				// Runs before the flag is read, so a rejected reply also marks the shared state
				// refreshed.
				AppState.markRefreshed();
				// On a nonzero flag the server's "msg" becomes the toast; if that key is missing,
				// the exception is only logged and the screen stays open.
				if(response.getInt("flag")==0) {
					// A missing "response" object throws before showDetails, so nothing is
					// rendered.
					AppState.queryInfo = response.getJSONObject("response");
					activity.showDetails();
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sd_aydk);
		dialog = DialogUtil.createLoadingDialog(this, "正在获取数据,请稍后...");
		((Button) findViewById(R.id.btn_sdaydk_return)).setOnClickListener(this);
		((Button) findViewById(R.id.btn_sdaydk_mingxi)).setOnClickListener(this);		
		if(AppState.queryInfo==null) {
			dialog.show();
			// AppState.extraInfo is sent as it is, including any dates other screens have already
			// put into it.
			NetClient.request(AppState.extraInfo, 1008, handler);
		} else showDetails();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.btn_sdaydk_return:
				// The dialog is dismissed before finish so it is not left attached to a finished
				// activity.
				if(dialog!=null) {
					dialog.hide();
					dialog.dismiss();
				}
				finish();
				break;
			case R.id.btn_sdaydk_mingxi:
				MobclickAgent.onEvent(this, "btn_account_sydkmx");
				// The detail screen fetches or reuses AppState.queryList itself, so nothing is
				// passed in the intent.
				startActivity(new Intent(this, SdAydkMxActivity.class));
				break;
		}
	}

}
