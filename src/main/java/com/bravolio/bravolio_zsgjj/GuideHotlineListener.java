/*
 * Shows an alert for the 12329 hotline with confirm and cancel buttons. Confirm is handled by
 * HotlineCallListener and cancel by HotlineCancelListener.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.AlertDialog;
import android.view.View;

final class GuideHotlineListener implements View.OnClickListener {

	GuideHotlineListener(GuideActivity guideActivity){
		this.activity = guideActivity;
	}
	
	final GuideActivity activity;
	@Override
	public final void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("住房公积金热线:12329");
		builder.setTitle("服务热线");
		// Both dialog listeners receive this object and reach the activity through its activity
		// field.
		builder.setPositiveButton("确认", new HotlineCallListener(this));
		builder.setNegativeButton("取消",new HotlineCancelListener(this));
		builder.create().show();
	}

}
