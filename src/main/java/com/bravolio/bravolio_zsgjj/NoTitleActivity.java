/*
 * Base activity that hides the title bar; subclasses must call super.onCreate before
 * setContentView for the request to take effect.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * 子页面的基类：不显示标题栏
 */
public class NoTitleActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}
