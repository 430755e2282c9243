/*
 * Checks startup: the splash loads startup data from the server into AppState and, after three
 * seconds on the main looper, finishes and opens the home screen, whose banner pager follows the
 * notices. Other tests cover the splash without a network, with an update that the test sets
 * pending through UmengUpdateAgent, and the home screen built over an empty notice list. The
 * after-hook clears the pending update so it cannot reach the next test through static state.
 */
package com.bravolio.bravolio_zsgjj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.androiddevelop.cycleviewpager.lib.CycleViewPager;

import com.bravolio.net.NetConfig;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import java.time.Duration;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartupTest extends ServerTestBase {

	@After
	public void noUpdate() {
		UmengUpdateAgent.setPendingUpdate(null);
	}

	@Test
	public void startupReachesHomeWithServerBanners() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Once the replies arrive, the server's data gives two notices, config page names, service
		// urls, share config and two ad lines.
		waitFor(() -> AppState.noticeList != null);
		assertEquals(2, AppState.noticeList.length());
		assertEquals("gzdt.html", AppState.configInfo.getString("gzdt"));
		assertTrue(AppState.serviceUrls.has("ywwd"));
		assertTrue(AppState.shareConfig.has("snsshare"));
		assertEquals(2, AppState.adLines.size());

		// Three seconds of looper time run the splash's delay, after which it finishes and has
		// asked for the home screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(splash.isFinishing());
		NewMainActivity home = startNext(NewMainActivity.class);
		CycleViewPager banners = (CycleViewPager) home.getFragmentManager()
				.findFragmentById(R.id.fragment_cycle_viewpager_content);
		// The pager view's second child is the dot row: one filled dot for the shown banner and
		// one hollow dot for the other, matching two notices.
		TextView dots = (TextView) ((ViewGroup) banners.getView()).getChildAt(1);
		assertEquals("●○", dots.getText().toString());
	}

	@Test
	public void emptyNoticeListShowsDefaultBanner() {
		// Set before the home screen is built, so the pager is made from an empty list.
		AppState.noticeList = new JSONArray();
		NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
		CycleViewPager banners = (CycleViewPager) home.getFragmentManager()
				.findFragmentById(R.id.fragment_cycle_viewpager_content);
		assertEquals(2, ((ViewGroup) banners.getView()).getChildCount()); // the banner and its hidden dots
	}

	@Test
	public void noNetworkShowsDialogAndOkCloses() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active default network the splash shows a dialog instead of loading; OK finishes
		// it and noticeList stays null.
		shadowOf(cm).setDefaultNetworkActive(false);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请检查你的网络连接?", shadowOf(dialog).getMessage().toString());
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(splash.isFinishing());
		assertNull(AppState.noticeList);
	}

	@Test
	public void updateDialogButtons() throws Exception {
		// A pending update makes the splash show the update dialog before anything else.
		UmengUpdateAgent.setPendingUpdate(new UpdateResponse("9.0", "新版本"));
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(splash.isFinishing());

		// A second splash with the update still pending; the negative button continues the normal
		// startup, so data loads while the splash stays open.
		splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		waitFor(() -> AppState.noticeList != null);
		assertFalse(splash.isFinishing());
	}
}
