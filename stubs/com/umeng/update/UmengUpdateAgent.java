// Stand-in for the Umeng update SDK: no update service is asked; a check finds "no update"
// unless a test has handed in a newer version with setPendingUpdate.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
	public static final int STATUS_UPDATE = 0;
	public static final int STATUS_NO_UPDATE = 1;
	public static final int BUTTON_UPDATE = 5;
	public static final int BUTTON_LATER = 6;
	public static final int BUTTON_IGNORE = 7;

	private static boolean autoPopup = true;
	private static UmengUpdateListener updateListener;
	private static UmengDialogButtonListener dialogListener;
	private static UpdateResponse pendingUpdate;

	public static void setUpdateAutoPopup(boolean popup) {
		autoPopup = popup;
	}

	// This stand-in downloads nothing, so there is no traffic for the Wi-Fi-only setting to limit.
	public static void setUpdateOnlyWifi(boolean wifiOnly) {
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	public static void setDialogListener(UmengDialogButtonListener listener) {
		dialogListener = listener;
	}

	// Test hook: the version the next checks will offer (null: none).
	public static void setPendingUpdate(UpdateResponse response) {
		pendingUpdate = response;
	}

	// The result is posted to the main thread, so listeners set right after this call get it.
	public static void update(final Context context) {
		final UpdateResponse response = pendingUpdate;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (response != null && autoPopup) {
					showUpdateDialog(context, response);
				}
				if (updateListener != null) {
					updateListener.onUpdateReturned(response != null ? STATUS_UPDATE : STATUS_NO_UPDATE, response);
				}
			}
		});
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
		DialogInterface.OnClickListener buttons = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (dialogListener == null) {
					return;
				}
				if (which == DialogInterface.BUTTON_POSITIVE) {
					dialogListener.onClick(BUTTON_UPDATE);
				} else if (which == DialogInterface.BUTTON_NEGATIVE) {
					dialogListener.onClick(BUTTON_LATER);
				} else {
					dialogListener.onClick(BUTTON_IGNORE);
				}
			}
		};
		new AlertDialog.Builder(context)
				.setTitle("发现新版本 " + response.version)
				.setMessage(response.updateLog)
				.setCancelable(false)
				.setPositiveButton("立即更新", buttons)
				.setNegativeButton("以后再说", buttons)
				.setNeutralButton("忽略该版", buttons)
				.show();
	}
}
