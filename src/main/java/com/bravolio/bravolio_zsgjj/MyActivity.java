/*
 * Base activity that hides the title bar, reports pause and resume to the analytics agent, and
 * exits only when back is pressed twice within two seconds. The time of the last back press is
 * kept in AppState, so it is shared by every screen built on this class.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class MyActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retValue=false;
		if(keyCode==KeyEvent.KEYCODE_BACK )
		{
			long currentTime=System.currentTimeMillis();
			// A first press, or one more than 2000 ms after the last, only warns and records the
			// time; for example, presses at 0 ms and 1500 ms finish this activity, while presses
			// at 0 ms and 2500 ms warn twice.
			if ( currentTime-AppState.lastBackPressMillis > 2000L ) {
				Toast.makeText(getApplicationContext(),
						"再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				AppState.lastBackPressMillis=currentTime;
			}
			else {
				Log.i("main","exit application");
				finish();
			}
			// Back is consumed in both branches, so the default back handling never runs.
			retValue = true;
		}
		else{
			retValue = super.onKeyDown(keyCode, event);
		}
		return retValue;
	}
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
