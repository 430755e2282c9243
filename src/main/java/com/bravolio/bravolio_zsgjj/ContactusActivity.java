/*
 * Shows a list of contact entries built from three string array resources, with an optional
 * heading taken from the Intent's "title" extra. The arrays are kept in fields and the activity
 * hands itself to ContactusAdapter.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 联系我们
 */

public class ContactusActivity extends NoTitleActivity {
	
	String[] names = null;
	String[] addresses = null;
	String[] phones = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contactus_details);

		//关闭
		Button btnClose = (Button) this.findViewById(R.id.btn_contactus_return);
		btnClose.setOnClickListener(new ContactusCloseListener(this));

		//标题
		Intent intent = this.getIntent();
		String title = intent.getStringExtra("title");
		
		// Without a "title" extra, the heading keeps the text set in the layout.
		if (title != null) {
			TextView titleView = (TextView) this.findViewById(R.id.contactus_title);
			titleView.setText(title);
		}
		
		ListView lvContactus = (ListView)this.findViewById(R.id.lv_contactus_detail);
		
		// All three arrays are filled before the adapter is attached, so they are non-null by the
		// time it is set.
		names = this.getResources().getStringArray( R.array.gjjjgmc );
		addresses = this.getResources().getStringArray( R.array.gjjjgaddr );
		phones = this.getResources().getStringArray( R.array.gjjjgtele );
		
		lvContactus.setAdapter(new ContactusAdapter(this, this));
	}

}
