/*
 * Reads the app's own package data from the PackageManager: the version code and name from its
 * PackageInfo, and the channel from the application meta-data in the manifest.
 */
package com.bravolio.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用的版本与渠道（渠道取自清单的 UMENG_CHANNEL）
 */
public final class AppInfo {

	private static PackageInfo packageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// A missing entry for the app's own package surfaces as an unchecked
			// IllegalStateException.
			throw new IllegalStateException(e);
		}
	}

	public static int getVersionCode(Context context) {
		return packageInfo(context).versionCode;
	}

	public static String getVersionName(Context context) {
		return packageInfo(context).versionName;
	}

	public static String getChannel(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// String.valueOf accepts any meta-data type, so a numeric channel still comes back as
			// text; an absent key yields the text "null", and absent meta-data yields empty.
			return info.metaData == null ? "" : String.valueOf(info.metaData.get("UMENG_CHANNEL"));
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
