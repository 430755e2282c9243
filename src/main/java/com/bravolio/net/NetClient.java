/*
 * Wraps each transaction in an envelope of jyh code, clientid, version and data, posts it through
 * HttpsUtils and parses the reply as JSON. request does this on a new thread and delivers the
 * result to the Handler's own thread as a Message whose what is the code. The no-argument overload
 * only logs the reply.
 */
package com.bravolio.net;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import org.json.JSONObject;

/**
 * 所有交易都经此发往服务器：后台线程发送，应答以交易码为 what 交给 Handler（失败时 obj 为 null）
 */
public final class NetClient {

	public static void request(final JSONObject json, final int code, final Handler handler) {
		new Thread() {
			@Override
			public void run() {
				// call runs here on the background thread; a null result on failure becomes the
				// message's obj.
				Message msg = handler.obtainMessage(code, call(json, code));
				handler.sendMessage(msg);
			}
		}.start();
	}

	/** 测试用：发送一个空请求，应答写入日志 */
	public static void request() {
		new Thread() {
			@Override
			public void run() {
				Log.i("NetClient", String.valueOf(call(new JSONObject(), 0)));
			}
		}.start();
	}

	static JSONObject call(JSONObject json, int code) {
		try {
			JSONObject body = new JSONObject();
			body.put("jyh", code);
			body.put("clientid", HttpsUtils.clientId);
			body.put("version", NetConfig.clientVersion);
			// A null data argument is sent as an empty object.
			body.put("data", json == null ? new JSONObject() : json);
			return new JSONObject(HttpsUtils.post(NetConfig.serverUrl + "service", body.toString()));
		} catch (Exception e) {
			Log.w("NetClient", "request " + code + " failed: " + e);
			return null;
		}
	}
}
