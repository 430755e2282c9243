/*
 * Replaces the WebView's JavaScript dialogs with native ones for WebActivity. Alerts and confirms
 * become AlertDialogs whose buttons resolve the JsResult through separate listener classes. An
 * alert whose text contains a success or certified marker first calls activity.onAuthSuccess.
 * Prompts get no dialog.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.AlertDialog;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebDialogChromeClient extends WebChromeClient {
	WebDialogChromeClient(WebActivity webActivity){
		this.activity = webActivity;
	}
	final WebActivity activity;
	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		if(message.indexOf("成功")>= 0 || message.indexOf("已认证")>= 0){ //提示含有“成功”或“已认证”时回调 onAuthSuccess
			activity.onAuthSuccess();
		}
		AlertDialog.Builder builder=new AlertDialog.Builder(activity);
		// Marking the alert non-cancelable means it closes only through OK, so JsAlertOkListener
		// always gets to confirm the result.
		builder.setTitle("提示") 
		.setMessage(message)
		.setPositiveButton("确定", new JsAlertOkListener(this,result))
		.setCancelable(false)
		.create().show();

		// Returning true tells the WebView that the app handles this dialog and will resolve the
		// JsResult itself.
		return true;
	}

	@Override
	   public final boolean onJsConfirm(WebView view, String url, String message,
	           JsResult result) {
			// The confirm dialog has no setCancelable(false), unlike the alert, so back or outside
			// taps can dismiss it without either button.
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		    builder.setTitle("confirm");
		    builder.setMessage(message);
		    builder.setPositiveButton("确定", new JsConfirmOkListener(this, result));
		    builder.setNegativeButton("取消", new JsConfirmCancelListener(this, result));
		    builder.create();
		    builder.show();
		    return true;

	   }
	
	@Override
	public final boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, JsPromptResult result) {
		// Returning true claims the prompt, so the WebView shows no prompt dialog of its own.
		return true;
	}

}
