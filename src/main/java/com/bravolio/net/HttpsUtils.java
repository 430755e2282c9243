/*
 * Sends a UTF-8 JSON body by POST and returns the whole reply as UTF-8 text; NetClient.call is its
 * caller. clientId is a shared static that NetClient copies into every request.
 */
package com.bravolio.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 以POST方式向服务器发送数据，返回应答文本
 */
public final class HttpsUtils {
	public static String clientId = "";

	static String post(String url, String body) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Connecting gives up after 10 s and each read after 20 s; the resulting exception
			// propagates to the caller.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("utf-8"));
			out.close();
			// HttpURLConnection throws from getInputStream for HTTP error statuses of 400 and up,
			// so only a successful reply is read.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			int n;
			// Reads in 4096-byte chunks until read returns -1 at the end of the stream.
			while ((n = in.read(chunk)) > 0) {
				buffer.write(chunk, 0, n);
			}
			in.close();
			return buffer.toString("utf-8");
		} finally {
			// disconnect runs whether the exchange succeeded or threw.
			conn.disconnect();
		}
	}
}
