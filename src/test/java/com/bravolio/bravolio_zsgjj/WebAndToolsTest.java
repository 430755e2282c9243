/*
 * Covers the screens that open web pages: home tiles and banners, the tool grid, the web page
 * screen with its script dialogs, the information and about pages, and the guide screen's actions.
 * Navigation is checked through the intent the app last asked for, read by nextWeb or startNext.
 * Page names come from the server's startup data when startHome ran, and from string resources
 * when it did not. BACK is one key-down event reused for every back press.
 */
package com.bravolio.bravolio_zsgjj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.androiddevelop.cycleviewpager.lib.CycleViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class WebAndToolsTest extends ServerTestBase {
	static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	/** Runs the splash against the server stand-in and opens the home screen it leads to. */
	static NewMainActivity startHome() throws Exception {
		// Only the intent the splash asks for is needed, so the controller is dropped.
		Robolectric.buildActivity(SplashActivity.class).setup();
		waitFor(() -> AppState.noticeList != null);
		// Three seconds of looper time let the splash's delay run and queue the home screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return startNext(NewMainActivity.class);
	}

	/** The next activity the app asked for, checked to be a page of WebActivity. */
	static Intent nextWeb(String url, String title, int img) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(url, intent.getStringExtra("weburl"));
		assertEquals(title, intent.getStringExtra("title"));
		// getIntExtra gives -1 when img is missing, so an expected 0, as for banners, means the
		// extra was sent as 0.
		assertEquals(img, intent.getIntExtra("img", -1));
		return intent;
	}

	@Test
	public void homeTilesBannerToolsAndBackTwice() throws Exception {
		NewMainActivity home = startHome();
		ViewGroup pager = (ViewGroup) ((CycleViewPager) home.getFragmentManager()
				.findFragmentById(R.id.fragment_cycle_viewpager_content)).getView();
		// The first child is the shown banner; the first notice links to gzdt.html, and its page
		// takes the app name as title.
		pager.getChildAt(0).performClick();
		nextWeb("gzdt.html", home.getString(R.string.app_name), 0);
		// Four seconds of looper time turn the pager to the other banner before the next click.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		// the second banner has no link
		pager.getChildAt(0).performClick();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		AppState.configInfo.put("hzyh", "bank/hzyh.html"); // a page the resources don't hold
		// Index i across the four arrays is one home tile: its view id, its page from configInfo,
		// its title string and the icon passed on.
		int[] tiles = {R.id.iv_main_pic_gzdt, R.id.iv_main_pic_zcfg, R.id.iv_main_pic_ywzn, R.id.iv_main_pic_hzyh};
		String[] pages = {"gzdt.html", "zcfg.html", "ywzn.html", "bank/hzyh.html"};
		int[] titles = {R.string.home_gzdt, R.string.home_zcfg, R.string.home_ywzn, R.string.home_hzyh};
		int[] imgs = {R.drawable.gzdt, R.drawable.zcfg, R.drawable.ywzn, R.drawable.hzyh};
		for (int i = 0; i < 4; i++) {
			home.findViewById(tiles[i]).performClick();
			nextWeb(pages[i], home.getString(titles[i]), imgs[i]);
		}

		// The tools tile opens a grid of eight services, whose pages come from the server's
		// service urls and whose titles come from the ConvenienceService array at the same index.
		home.findViewById(R.id.iv_main_pic_bmfw).performClick();
		ToolsActivity tools = startNext(ToolsActivity.class);
		GridView grid = (GridView) tools.findViewById(R.id.gridview_tools);
		String[] keys = {"ywwd", "kdlp", "dkss", "hkss", "sfrz", "dxdy", "jhxx", "sjyy"};
		int[] icons = {R.drawable.ywwd_32, R.drawable.kdlp_32, R.drawable.dkss_32, R.drawable.hkss_32,
				R.drawable.sfrz_32, R.drawable.dxdy_32, R.drawable.line32, R.drawable.yuyue_32};
		assertEquals(8, grid.getAdapter().getCount());
		for (int i = 0; i < 8; i++) {
			// performItemClick needs a view, and one the adapter builds for that position is
			// enough for the click listener.
			grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
			nextWeb(keys[i] + ".html", tools.getResources().getStringArray(R.array.ConvenienceService)[i], icons[i]);
		}

		// The first back press is consumed and only warns; a second press right after finishes the
		// home screen.
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		assertTrue(home.isFinishing());
	}

	@Test
	public void withoutStartupDataTilesUseResourcePages() {
		// Built without startHome, so configInfo and serviceUrls are still null from the base
		// reset, and the pages fall back to string resources: R.string.gzdt for the tile and
		// R.string.jhxt with a fixed title for grid item 6.
		NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
		home.findViewById(R.id.iv_main_pic_gzdt).performClick();
		nextWeb(home.getString(R.string.gzdt), home.getString(R.string.home_gzdt), R.drawable.gzdt);
		home.findViewById(R.id.iv_main_pic_bmfw).performClick();
		ToolsActivity tools = startNext(ToolsActivity.class);
		GridView grid = (GridView) tools.findViewById(R.id.gridview_tools);
		grid.performItemClick(grid.getAdapter().getView(6, null, grid), 6, 6);
		nextWeb(tools.getString(R.string.jhxt), "互动交流", R.drawable.line32);
	}

	@Test
	public void webPagePrefixAlertsAndBack() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
				.putExtra("weburl", "gzdt.html").putExtra("title", "工作动态");
		WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		WebView view = (WebView) web.findViewById(R.id.wv_main);
		String url = shadowOf(view).getLastLoadedUrl();
		// The loaded url is the website string plus the page, then channel=app and a dt value made
		// only of digits.
		assertTrue(url, url.startsWith(web.getString(R.string.website) + "gzdt.html?channel=app&dt="));
		assertTrue(url, url.substring(url.indexOf("dt=") + 3).matches("\\d+"));
		assertEquals("工作动态", ((TextView) web.findViewById(R.id.head_center_text)).getText().toString());

		// A one-element array lets the lambda count how often the page's result was confirmed.
		final int[] confirmed = {0};
		JsResult result = new JsResult(r -> confirmed[0]++);
		WebChromeClient chrome = shadowOf(view).getWebChromeClient();
		// An alert with this text is confirmed on OK and leaves the screen open.
		chrome.onJsAlert(view, url, "请先登录", result);
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, confirmed[0]);
		assertFalse(web.isFinishing());

		// When the view can go back, the back key goes back in the view, is consumed and keeps the
		// screen open.
		shadowOf(view).setCanGoBack(true);
		assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
		assertEquals(1, shadowOf(view).getGoBackInvocations());
		assertFalse(web.isFinishing());

		// After an alert with this text, OK also finishes the screen.
		chrome.onJsAlert(view, url, "身份认证成功", result);
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(web.isFinishing());
	}

	@Test
	public void jsConfirmButtonsAnswerThePage() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("weburl", "gzdt.html");
		WebView view = (WebView) Robolectric.buildActivity(WebActivity.class, intent).setup().get().findViewById(R.id.wv_main);
		WebChromeClient chrome = shadowOf(view).getWebChromeClient();
		final List<Boolean> answers = new ArrayList<Boolean>();
		// One result per button; each receiver records the answer the page would get.
		JsResult[] results = {new JsResult(r -> answers.add(r.getResult())), new JsResult(r -> answers.add(r.getResult()))};
		int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE};
		for (int i = 0; i < buttons.length; i++) {
			assertTrue(chrome.onJsConfirm(view, "gzdt.html", "确定提交?", results[i]));
			AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("确定提交?", shadowOf(confirm).getMessage().toString());
			click(confirm, buttons[i]);
		}
		// Only the positive button produced an answer, and it was true.
		assertEquals(Arrays.asList(true), answers);
		assertFalse(shadowOf(results[0]).wasCancelled());
		// Robolectric's JsResult records cancel() instead of answering the receiver
		assertTrue(shadowOf(results[1]).wasCancelled());
	}

	@Test
	public void informationLoadsHomePage() {
		InforMationActivity info = Robolectric.buildActivity(InforMationActivity.class).setup().get();
		// The information screen loads the homeurl string exactly as given.
		assertEquals(info.getString(R.string.homeurl),
				shadowOf((WebView) info.findViewById(R.id.web_info)).getLastLoadedUrl());
	}

	@Test
	public void guideAboutContactHotlineShareClose() throws Exception {
		// Reached from the real home screen through the about-us tile, after the startup data has
		// loaded.
		startHome().findViewById(R.id.iv_main_pic_aboutus).performClick();
		GuideActivity guide = startNext(GuideActivity.class);
		guide.findViewById(R.id.btn_guide_about).performClick();
		AboutActivity about = startNext(AboutActivity.class);
		assertEquals(about.getString(R.string.abouturl),
				shadowOf((WebView) about.findViewById(R.id.web_about)).getLastLoadedUrl());
		assertEquals("关于我们", ((TextView) about.findViewById(R.id.about_title)).getText().toString());

		guide.findViewById(R.id.btn_guide_contact).performClick();
		// Five contact rows; the last row's unit name is read from a view the adapter builds.
		ListView list = (ListView) startNext(ContactusActivity.class).findViewById(R.id.lv_contactus_detail);
		assertEquals(5, list.getAdapter().getCount());
		View row = list.getAdapter().getView(4, null, list);
		assertEquals("嵊泗管理部", ((TextView) row.findViewById(R.id.lv_item_contactus_dwmc)).getText().toString());

		guide.findViewById(R.id.btn_guide_hotline).performClick();
		AlertDialog hotline = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("住房公积金热线:12329", shadowOf(hotline).getMessage().toString());
		// OK on the hotline dialog asks for a call to the same number in tel form.
		click(hotline, DialogInterface.BUTTON_POSITIVE);
		Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:12329", call.getDataString());

		guide.findViewById(R.id.btn_guide_share).performClick();
		// Sharing wraps a text intent in a chooser, so the text is read from the wrapped intent.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("住房公积金查询：账户、明细、贷款随时查，客服热线12329。", share.getStringExtra(Intent.EXTRA_TEXT));

		// Close finishes the guide screen.
		guide.findViewById(R.id.btn_guide_close).performClick();
		assertTrue(guide.isFinishing());
	}
}
