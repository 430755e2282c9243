/*
 * OK handler for the JavaScript alert dialog built by WebDialogChromeClient; it resolves the
 * page's alert and may close the web screen.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsAlertOkListener implements DialogInterface.OnClickListener {
	JsAlertOkListener(WebDialogChromeClient webDialogChromeClient,
			JsResult result) {
		this.owner = webDialogChromeClient;
		this.result = result;
	}
	final WebDialogChromeClient owner;
	private final JsResult result;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Confirming the JsResult lets the page's blocked alert() call return; without it the
		// script keeps waiting.
		result.confirm();
		// The web activity is finished after the alert only when its loadFinished flag is true;
		// otherwise the page stays open.
		if(owner.activity.loadFinished == true){
			owner.activity.finish();
		}
	}

}
