/*
 * Supplies the device's ANDROID_ID as the client id, and the app's version name, fetched through
 * AppInfo, as the client version.
 */
package com.bravolio.prefs;

import android.content.Context;
import android.provider.Settings;

import com.bravolio.util.AppInfo;

/**
 * 客户端标识与版本
 */
public final class ClientInfo {

	public static String getClientId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getClientVersion(Context context) {
		return AppInfo.getVersionName(context);
	}
}
