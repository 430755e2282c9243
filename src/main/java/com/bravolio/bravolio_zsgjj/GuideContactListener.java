/*
 * Click handler that starts ContactusActivity from GuideActivity with an explicit Intent that
 * carries no extras.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.Intent;
import android.view.View;

final class GuideContactListener implements View.OnClickListener {

	GuideContactListener(GuideActivity guideActivity){
		this.activity = guideActivity;
	}
	final GuideActivity activity;

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity , ContactusActivity.class);
		activity.startActivity(intent);
	}

}
