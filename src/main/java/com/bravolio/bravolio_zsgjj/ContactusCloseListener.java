/*
 * Click handler that calls finish on the ContactusActivity it was built with, closing that screen.
 */
package com.bravolio.bravolio_zsgjj;

import android.view.View;

final class ContactusCloseListener implements View.OnClickListener {

	ContactusCloseListener(ContactusActivity contactusActivity){
		this.activity  =  contactusActivity;
	}
	
	final ContactusActivity activity;
	
	@Override
	public final void onClick(View view) {
		activity.finish();
	}
	
}
