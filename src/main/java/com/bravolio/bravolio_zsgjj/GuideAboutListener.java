/*
 * Opens AboutActivity from GuideActivity, putting the abouturl string resource in the "url" extra
 * and the title_activity_about string in the "title" extra.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.Intent;
import android.view.View;

final class GuideAboutListener implements View.OnClickListener {

	GuideAboutListener(GuideActivity guideActivity){
		this.activity = guideActivity;
	}
	final GuideActivity activity;
	
	@Override
	public final void onClick(View view) {
		String title = activity.getResources().getString(R.string.title_activity_about);
		Intent intent = new Intent(activity, AboutActivity.class);
		intent.putExtra("url", activity.getResources().getString(R.string.abouturl));
		intent.putExtra("title", title);
		activity.startActivity(intent);
	}

}
