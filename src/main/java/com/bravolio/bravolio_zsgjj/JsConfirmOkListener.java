/*
 * OK handler for the JavaScript confirm dialog. Confirming the JsResult makes the page's confirm()
 * call return true; the owner reference is stored but unused.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsConfirmOkListener implements DialogInterface.OnClickListener {
		JsConfirmOkListener(WebDialogChromeClient webDialogChromeClient, JsResult result) {
			this.owner = webDialogChromeClient;
			this.result = result;
		}
		@SuppressWarnings("unused")
		final  WebDialogChromeClient owner;
		private final JsResult result;
		@Override
		public final void onClick(DialogInterface dialog, int which) {
			result.confirm();
		}
}
