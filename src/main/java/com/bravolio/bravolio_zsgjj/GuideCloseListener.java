/*
 * Click handler that calls finish on the GuideActivity it was built with, closing the guide
 * screen.
 */
package com.bravolio.bravolio_zsgjj;

import android.view.View;

final class GuideCloseListener implements View.OnClickListener {

	GuideCloseListener(GuideActivity guideActivity){
		this.activity  =  guideActivity;
	}
	
	final GuideActivity activity;
	
	@Override
	public final void onClick(View view) {
		activity.finish();
	}
	
}
