/*
 * Shared static settings that NetClient reads for every request: the base URL it appends "service"
 * to, and the version field.
 */
package com.bravolio.net;

/**
 * 服务器设置：地址指向本机的公积金服务（可由启动参数 fund.server 改写）
 */
public final class NetConfig {
	public static String serverUrl = System.getProperty("fund.server", "http://127.0.0.1:8088/mobileWeb/");
	public static String clientVersion = "";
}
