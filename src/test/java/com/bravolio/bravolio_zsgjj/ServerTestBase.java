package com.bravolio.bravolio_zsgjj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.bravolio.net.NetConfig;
import com.sun.net.httpserver.HttpServer;

import fundserver.FundServer;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the fund's server stand-in on a free port of this machine and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
	static final String FULL_MEMBER = "330901199001011234";
	static final String FUND_ONLY_MEMBER = "330902198505052345";

	HttpServer server;

	@Before
	public void startServer() throws Exception {
		server = FundServer.start(0);
		NetConfig.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/mobileWeb/";
		// Robolectric keeps static state between tests of one class loader.
		AppState.resetState();
		AppState.extraInfo = null;
		AppState.sessionState = 0;
		AppState.lastRefreshDate = null;
		AppState.lastBackPressMillis = 0;
		AppState.configInfo = null;
		AppState.serviceUrls = null;
		AppState.noticeList = null;
		AppState.shareConfig = null;
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/** Runs the main looper until the condition holds (replies arrive from NetClient's thread). */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** Clicks a dialog button; the dialog hands the click on through the main looper. */
	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the activity that the app last asked for, as Android would. */
	static <T extends Activity> T startNext(Class<T> type) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
