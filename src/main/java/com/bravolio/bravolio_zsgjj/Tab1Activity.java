/*
 * Shows a fixed label in the text view of example_activity; onKeyDown passes every key straight to
 * the default Activity handling.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

public class Tab1Activity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.example_activity);

		TextView tv = (TextView) findViewById(R.id.example_tv);
		tv.setText("This is Example 1 Activity");
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
