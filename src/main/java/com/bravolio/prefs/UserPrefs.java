/*
 * Reads the user's name and code from the private "user" preferences file; init must run before
 * either getter because prefs is null until then, and a missing key reads as empty.
 */
package com.bravolio.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存在本机的用户信息
 */
public final class UserPrefs {
	private static SharedPreferences prefs;

	public static void init(Context context) {
		prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
	}

	public static String getName() {
		return prefs.getString("name", "");
	}

	public static String getCode() {
		return prefs.getString("code", "");
	}
}
