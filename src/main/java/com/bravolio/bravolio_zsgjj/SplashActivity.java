/*
 * Runs the splash screen. onCreate stamps the start time, starts an ad-loading thread, loads
 * stored preferences and client info into shared statics, and starts an update check. checkNetwork
 * either shows a blocking alert when no network is connected or sends request 7999 with
 * requestHandler as the reply target. OnInitInfoGet stores the reply's sections in AppState, then
 * schedules SplashToMainRunnable after whatever remains of the 3000 ms splash time counted from
 * onCreate.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.Window;

import com.umeng.update.UmengUpdateAgent;
import com.bravolio.crypto.PasswordHasher;
import com.bravolio.net.HttpsUtils;
import com.bravolio.net.NetClient;
import com.bravolio.net.NetConfig;
import com.bravolio.prefs.ClientInfo;
import com.bravolio.prefs.UserPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {
	
	/**
	 * Passed to NetClient.request as the handler for the reply to request 7999.
	 */
	Handler requestHandler=new SplashHandler(this);

	final void checkNetwork() {
		ConnectivityManager connectivity = (ConnectivityManager) getSystemService(
				Context.CONNECTIVITY_SERVICE);
		boolean hasConnect = false;
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				// Any single network in the CONNECTED state counts as online, and the loop stops
				// at the first one found.
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						hasConnect = true;
						break;
					}
				}
			}
		}
		if (!hasConnect) {

			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("提示");
			// Because the dialog is not cancelable, a back press does not dismiss it; the only way
			// out is the positive button with its SplashExitDialogListener.
			builder.setCancelable(false);
			builder.setMessage("请检查你的网络连接?");
			builder.setPositiveButton("确定", new SplashExitDialogListener(this));

			builder.show();

		}else{
			JSONObject request=new JSONObject();
			try {
				// JSONException is a checked exception, so it must be caught here even for a plain
				// string put.
				request.put("appurl", "1");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			NetClient.request(request, 7999, requestHandler);
		}
	}

	void OnInitInfoGet(JSONObject obj) {
		try {
			// AppState is updated only for a non-null reply whose flag is 0; in every other case
			// AppState keeps its earlier values, but the delayed move to the main screen is still
			// scheduled below.
			if (obj != null && obj.getInt("flag") == 0) {
				JSONObject response = obj.getJSONObject("response");
				AppState.noticeList = response.getJSONArray("ads");
				AppState.configInfo = response.getJSONObject("shouye");
				AppState.serviceUrls = response.getJSONObject("bmfw");
				AppState.shareConfig = response.getJSONObject("initparam");
			}
		} catch (JSONException e) {
			// a malformed response stops at the missing field: the fields before it are already replaced
		}
		// only wait for whatever is left of the splash time
		splashDelayMs -= System.currentTimeMillis() - startTimeMillis;
		// For example, a reply 1200 ms after onCreate leaves 3000-1200=1800 ms to wait; a reply
		// after 3500 ms gives -500, which is clamped to 0 so the runnable is posted with no delay.
		if (splashDelayMs < 0) {
			splashDelayMs = 0;
		}
		// A Handler built with no arguments binds to the calling thread's Looper, so this call
		// needs a thread that has one, such as the main thread.
		new Handler().postDelayed(new SplashToMainRunnable(this), splashDelayMs);
	}

	private Runnable adLoader = new SplashAdLoader(this);
	//闪屏等待时间
	long splashDelayMs=3000;
	/**
	 * startTimeMillis is set at the top of onCreate; splashDelayMs starts at 3000 and is reduced
	 * in place by OnInitInfoGet.
	 */
	long startTimeMillis=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The start time is taken before layout and setup, so their cost counts against the splash
		// delay.
		startTimeMillis=System.currentTimeMillis();
		// requestWindowFeature must be called before setContentView, otherwise the platform
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		// The ad loader runs on its own thread, so onCreate continues without waiting for it.
		new Thread(adLoader).start();

		// UserPrefs is initialized before getName and getCode are read, and their values are
		// hashed into AppState.
		UserPrefs.init(this);
		AppState.nameHash = PasswordHasher.hash(UserPrefs.getName());
		AppState.codeHash = PasswordHasher.hash(UserPrefs.getCode());

		HttpsUtils.clientId = ClientInfo.getClientId(this);
		NetConfig.clientVersion = ClientInfo.getClientVersion(this);
		
		// The auto popup is turned off and the update listener is set before update() is called;
		// the dialog listener is attached after that call.
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new SplashUpdateListener(this));
		UmengUpdateAgent.setUpdateOnlyWifi(false); 
		UmengUpdateAgent.update(SplashActivity.this);
		UmengUpdateAgent.setDialogListener(new SplashUpdateDialogListener(this));
	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}


}
