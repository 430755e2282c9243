/*
 * Holds the app's shared state in static fields that other classes read and write directly. These
 * include session and login data, cached JSON responses for each query screen, and configuration
 * objects such as service links and share settings. isRefreshNeeded compares the current time with
 * the timestamp that markRefreshed stores. resetState drops cached account data but leaves the
 * session fields as they are.
 */
package com.bravolio.bravolio_zsgjj;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppState {
	public static long lastBackPressMillis = 0;
	public static Date lastRefreshDate = null;
	/**
	 * isRefreshNeeded treats only the value 1 as logged in; any other value suppresses refreshing.
	 */
	public static int sessionState = 0;
	public static int simulatedUser = 0;
	public static String account = "";
	public static String fundNumber = "";
	public static String accessToken = "";
	public static String nameHash = "";
	public static String codeHash = "";
	public static ArrayList adLines = new ArrayList();
	public static Date cachedDate = null;

	public static JSONObject personalInfo = null;
	public static JSONArray personalDetails = null;
	public static JSONObject accountInfo = null;
	public static JSONArray accountList = null;  
	public static JSONObject summaryInfo = null;
	public static JSONObject paymentInfo = null;
	public static JSONArray paymentList = null;
	public static JSONArray[] arrayGroups = null;
	public static JSONObject loanInfo = null;
	public static JSONArray detailList = null;
	public static JSONObject queryInfo = null;
	public static JSONArray queryList = null;
	public static JSONObject configInfo = null;
	public static JSONObject serviceUrls = null; //常用服务的链接地址
	public static JSONArray noticeList = 	null;
	public static JSONObject shareConfig = null; //分享配置
	public static JSONObject extraInfo  = null;
	

	// 已登录且距上次刷新超过30分钟（或从未刷新）时返回true
	public static Boolean isRefreshNeeded() {
		Boolean bFlag = false;
		Date dateNow = new Date();
		
		// When not logged in, the result is false whatever the refresh timestamp holds.
		if (AppState.sessionState != 1) {
			return bFlag;
		}
		if (lastRefreshDate == null) {
			bFlag = true;
		} else {
			// The limit is 1,800,000 ms and the test is strict. A refresh at 10:00:00.000 checked
			// at 10:30:00.000 gives exactly 1,800,000, so false; one millisecond later gives true.
			if (dateNow.getTime() - lastRefreshDate.getTime() > 30 * 60 * 1000) {
				bFlag = true;
			}
		}
		
		return bFlag;
	}

	/**
	 * Clears per-account caches and simulatedUser. sessionState, account, accessToken, the hashes,
	 * lastRefreshDate and the config, notice and share objects keep their values.
	 */
	public static void resetState(){
		AppState.simulatedUser = 0;
		fundNumber = "";
		cachedDate = null;

		personalInfo = null; 
		personalDetails = null;
		
		paymentInfo = null;
		paymentList = null;
		arrayGroups = null;
		
		accountInfo = null;
		accountList = null;
		
		loanInfo = null;
		detailList = null;

		queryInfo = null;
		queryList = null;
		
		summaryInfo = null;
	}
	
	/**
	 * Sets the reference time that isRefreshNeeded measures its 30-minute window from.
	 */
	public static void markRefreshed(){
		lastRefreshDate = new Date();
	}
}
