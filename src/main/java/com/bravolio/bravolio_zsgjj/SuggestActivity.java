/*
 * Builds a test screen that attaches SuggestSubmitListener and SuggestNetListener to the two
 * buttons of example_activity.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SuggestActivity extends Activity {	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.example_activity);
		findViewById(R.id.example_tv);
		// The first visit stores the current time in the shared AppState.cachedDate; later visits
		// reuse that stored value.
		if(AppState.cachedDate==null){
			AppState.cachedDate=new Date();
		}
		// The shift is applied to a clone, so the shared cachedDate keeps its value.
		Date date=(Date)AppState.cachedDate.clone();
		// Date normalizes an out-of-range day of the month by rolling back through earlier months,
		// so subtracting 365 here moves the date back 365 days.
		date.setDate(date.getDate()-365);		
		SimpleDateFormat fmt=new SimpleDateFormat("yyyy-MM-dd");
		Button button = (Button) findViewById(R.id.btn_first_testGet);
		button.setOnClickListener(new SuggestSubmitListener(this));
		button = (Button) findViewById(R.id.btn_first_testPost);
		button.setOnClickListener(new SuggestNetListener(this));		
	}
}
