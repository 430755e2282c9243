/*
 * Negative-button handler of the hotline dialog; it only dismisses the dialog, and the stored
 * owner is never read.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.DialogInterface;

final class HotlineCancelListener implements DialogInterface.OnClickListener {
	HotlineCancelListener(GuideHotlineListener guideHotlineListener) {
		this.owner = guideHotlineListener;
	}

	@SuppressWarnings("unused")
	final GuideHotlineListener owner;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
