/*
 * Positive-button handler of the hotline dialog: dismisses the dialog, then starts a call to 12329
 * from the guide activity.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class HotlineCallListener implements DialogInterface.OnClickListener {
	HotlineCallListener(GuideHotlineListener guideHotlineListener) {
		this.owner = guideHotlineListener;
	}

	final GuideHotlineListener owner;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// ACTION_CALL places the call directly without showing the dialer, and Android requires
		// the CALL_PHONE permission for it.
		Intent intent = new Intent(Intent.ACTION_CALL,
				Uri.parse("tel:12329"));
		owner.activity.startActivity(intent);
	}

}
