/*
 * A test screen with a date label and an OK button whose clicks are handled by
 * MainTestDateClickListener, which receives this activity. It implements the CalendarView
 * date-change callback with an empty body and inflates R.menu.main_test.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.TextView;

public class MainTestActivity extends Activity implements CalendarView.OnDateChangeListener {
	TextView dateText;
	Button okButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_test);

		dateText = (TextView) this.findViewById(R.id.tv_rq);
		okButton = (Button)this.findViewById(R.id.btn_ok);
		okButton.setOnClickListener(new MainTestDateClickListener(this));
	}

	/**
	 * The body is empty, and onCreate registers no calendar listener, so day selections have no
	 * effect here.
	 */
	@Override
	public void onSelectedDayChange(CalendarView view, int year, int month,
			int dayOfMonth) {
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_test, menu);
		return true;
	}

}
