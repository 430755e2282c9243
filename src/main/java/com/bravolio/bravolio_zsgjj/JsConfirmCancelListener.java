package com.bravolio.bravolio_zsgjj;

import android.content.DialogInterface;

final class JsConfirmCancelListener implements DialogInterface.OnClickListener {
		JsConfirmCancelListener(WebDialogChromeClient webDialogChromeClient) {
			this.owner = webDialogChromeClient;
		}
		@SuppressWarnings("unused")
		final  WebDialogChromeClient owner;
		@Override
		public final void onClick(DialogInterface dialog, int which) {
		}
}
