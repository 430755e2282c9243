/*
 * Static device facts: the OS release, maker and model from Build, the screen size in pixels from
 * the given context's display metrics, and the total memory read from /proc/meminfo.
 */
package com.bravolio.util;

import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * 设备信息
 */
public final class DeviceInfo {

	/** 无 Context 可用，且 Android 不再向应用提供 IMEI，返回空 */
	public static String getImei() {
		return "";
	}

	/** 同上，IMSI 也不提供给应用，返回空 */
	public static String getImsi() {
		return "";
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/** 内存总量（/proc/meminfo 的 MemTotal 一行，单位kB），读不到时为空 */
	public static String getRamSize() {
		try {
			BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"));
			// Only the first line is read; stripping every non-digit turns "MemTotal: 3874568 kB"
			// into "3874568".
			String line = reader.readLine();
			reader.close();
			return line == null ? "" : line.replaceAll("\\D+", "");
		} catch (Exception e) {
			return "";
		}
	}

	public static String getHsMan() {
		return Build.MANUFACTURER;
	}

	public static String getHsType() {
		return Build.MODEL;
	}
}
