/*
 * Builds a ProgressDialog with the given message without showing it, leaving the caller to call
 * show and dismiss.
 */
package com.bravolio.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 等待对话框
 */
public final class DialogUtil {

	@SuppressWarnings("deprecation")
	public static Dialog createLoadingDialog(Context context, String msg) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(msg);
		return dialog;
	}
}
