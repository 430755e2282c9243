package com.bravolio.bravolio_zsgjj;

import android.content.DialogInterface;

final class JsConfirmOkListener implements DialogInterface.OnClickListener {
		JsConfirmOkListener(WebDialogChromeClient webDialogChromeClient) {
			this.owner = webDialogChromeClient;
		}
		@SuppressWarnings("unused")
		final  WebDialogChromeClient owner;
		@Override
		public final void onClick(DialogInterface dialog, int which) {
		}
}
