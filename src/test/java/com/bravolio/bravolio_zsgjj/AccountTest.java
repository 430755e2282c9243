/*
 * Robolectric tests of the signed-in account screens against ServerTestBase's server. They cover
 * the grid's nine entries, sign-out, record lists and their swipeable details, and the
 * query-condition screen's presets, date checks and failures. They also check that screens close
 * after a stale refresh. Static helpers build list rows off-screen, click them, and pass a query
 * screen's result back to its list by hand. Replies arrive on NetClient's background thread, so
 * tests wait on AppState fields or isFinishing before asserting.
 */
package com.bravolio.bravolio_zsgjj;

import static com.bravolio.bravolio_zsgjj.SignInTest.signIn;
import static com.bravolio.bravolio_zsgjj.SignInTest.tapAccountTile;
import static com.bravolio.bravolio_zsgjj.SignInTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.sun.net.httpserver.HttpContext;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends ServerTestBase {

	static void tapRow(Activity activity, int listId, int pos) {
		AdapterView<?> list = (AdapterView<?>) activity.findViewById(listId);
		// getView with a null convertView builds a fresh row, so the click works even if the list
		// was never laid out; pos serves as both position and id.
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
	}

	static int rows(Activity activity, int listId) {
		// Throws if the list has no adapter yet, so callers wait for the reply first or check
		// getAdapter themselves.
		return ((AdapterView<?>) activity.findViewById(listId)).getAdapter().getCount();
	}

	static String rowText(Activity activity, int listId, int pos, int id) {
		AdapterView<?> list = (AdapterView<?>) activity.findViewById(listId);
		// Reads from a freshly built row view, not from whatever is on screen.
		return ((TextView) list.getAdapter().getView(pos, null, list).findViewById(id)).getText().toString();
	}

	/** Taps the list screen's 查询 button and starts the query screen it asks for. */
	static QueryConditionActivity openQuery(Activity list, int buttonId, int jyh) {
		list.findViewById(buttonId).performClick();
		// The button starts the query screen for a result; the jyh extra tells it which
		// transaction to query, and reads 0 if absent.
		Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
		assertEquals(jyh, intent.getIntExtra("jyh", 0));
		// Building from the same intent gives the query screen the extras the list sent.
		return Robolectric.buildActivity(QueryConditionActivity.class, intent).setup().get();
	}

	/** Taps 查询 on the query screen and hands its result back to the list screen. */
	static void runQuery(Activity list, final QueryConditionActivity query) throws Exception {
		query.findViewById(R.id.btn_morequery_query).performClick();
		// The request completes on a background thread, and the tests show the screen finishes
		// only after a successful reply.
		waitFor(() -> query.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(query).getResultCode());
		// receiveResult matches the original intent to its request code and calls the list's
		// onActivityResult with the query screen's result.
		shadowOf(list).receiveResult(query.getIntent(), shadowOf(query).getResultCode(),
				shadowOf(query).getResultIntent());
	}

	static void pickDate(QueryConditionActivity query, int viewId, int y, int m, int d) {
		query.findViewById(viewId).performClick();
		// The tapped date field is expected to open a DatePickerDialog; months are zero-based, so
		// (2023, 0, 10) is 10 January 2023.
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.getDatePicker().updateDate(y, m, d);
		// The date reaches the field only when the positive button is pressed.
		click(dialog, DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void gridOpensEveryScreenOfFullMember() throws Exception {
		PersonAccountActivity account = signIn(FULL_MEMBER);
		Class<?>[] screens = {PersonMingXiActivity.class, PersonAccountBtActivity.class,
				PersonMingXiBtActivity.class, PersonDaiKuanActivity.class, AydkActivity.class,
				SdAydkActivity.class, PersonDaiKuanMingXiActivity.class, AydkMxActivity.class,
				SdAydkMxActivity.class};
		// Position i must open screens[i]; each getNextStartedActivity call takes one intent off
		// the queue, so every tap is checked against its own start.
		for (int i = 0; i < screens.length; i++) {
			tapRow(account, R.id.gridview_btns, i);
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
		}
	}

	@Test
	public void gridToastsForFundOnlyMember() throws Exception {
		PersonAccountActivity account = signIn(FUND_ONLY_MEMBER);
		String[] toasts = {"您没有房贴账号，不能查询房贴信息！", "您没有房贴账号，不能查询房贴明细",
				"您目前没有公积金贷款或贴息贷款", "您目前没有公积金抵扣信息", "您目前没有商贷抵扣信息",
				"您目前没有公积金贷款或贴息贷款", "您目前没有公积金抵扣信息", "您目前没有商贷抵扣信息"};
		for (int i = 0; i < toasts.length; i++) {
			// Offset by one: position 0, the fund records, is allowed for this member, and
			// positions 1 to 8 each refuse with a toast. The three records entries (6 to 8) repeat
			// the messages of their summary screens (3 to 5).
			tapRow(account, R.id.gridview_btns, i + 1);
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
		}
		// None of the refusals may have started a screen.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		tapRow(account, R.id.gridview_btns, 0);
		startNext(PersonMingXiActivity.class);
	}

	@Test
	public void quitSignsOut() throws Exception {
		PersonAccountActivity account = signIn(FULL_MEMBER);
		account.findViewById(R.id.btn_person_quit).performClick();
		// Quitting closes the account screen and clears the stored personal info, so the account
		// tile leads back to login.
		assertTrue(account.isFinishing());
		assertNull(AppState.personalInfo);
		tapAccountTile(LoginActivity.class);
	}

	@Test
	public void recordsOfSixMonthsAndDetailsPages() throws Exception {
		tapRow(signIn(FULL_MEMBER), R.id.gridview_btns, 0);
		PersonMingXiActivity records = startNext(PersonMingXiActivity.class);
		// The list loads on a background thread; AppState.personalDetails is set once its reply
		// has arrived.
		waitFor(() -> AppState.personalDetails != null);
		// The six-month history gives eight rows with row 0 dated today; row 3 is a 1500.00
		// withdrawal shown signed.
		assertEquals(8, rows(records, R.id.lv_personmingxi_main));
		assertEquals(LocalDate.now().toString(), rowText(records, R.id.lv_personmingxi_main, 0, R.id.lv_item_date));
		assertEquals("-1500.00", rowText(records, R.id.lv_personmingxi_main, 3, R.id.lv_item_fse));

		tapRow(records, R.id.lv_personmingxi_main, 3);
		// The details screen opens on the tapped row, which is child 3 of the flipper.
		PersonMingXiDetailsActivity details = startNext(PersonMingXiDetailsActivity.class);
		ViewFlipper pages = (ViewFlipper) details.findViewById(R.id.vf_person_mingxi_details);
		assertEquals(3, pages.getDisplayedChild());
		// The details page shows the direction and the unsigned amount instead of the list's
		// -1500.00.
		assertEquals("支出", pageText(pages, R.id.tv_person_fliper_zq_item_szbz));
		assertEquals("1500.00", pageText(pages, R.id.tv_person_fliper_zq_item_tradeMoney));
		// A right-to-left swipe moves to child 4, an income record whose page uses a different
		// view id; the opposite swipe returns to child 3.
		swipe(details, pages, 0.75f, 0.25f);
		assertEquals(4, pages.getDisplayedChild());
		assertEquals("收入", pageText(pages, R.id.tv_person_fliper_item_szbz));
		swipe(details, pages, 0.25f, 0.75f);
		assertEquals(3, pages.getDisplayedChild());
	}

	/** Swipes across the middle of the page through the activity's touch dispatch. */
	static void swipe(Activity activity, View page, float from, float to) {
		int[] at = new int[2];
		page.getLocationInWindow(at);
		// Events run along the page's vertical middle in window coordinates, which is what
		// dispatchTouchEvent takes.
		float y = at[1] + page.getHeight() / 2f;
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		long start = SystemClock.uptimeMillis();
		for (int i = 0; i < actions.length; i++) {
			// x moves from the from fraction to the to fraction of the width in three equal steps:
			// for 0.75 to 0.25 on a 400-pixel page, x is 300, about 233, about 167 and 100 past
			// the left edge.
			float x = at[0] + page.getWidth() * (from + (to - from) * i / 3);
			// All events share one down time and are spaced 20 ms apart, so they form one gesture
			// with rising event times.
			activity.dispatchTouchEvent(MotionEvent.obtain(start, start + 20 * i, actions[i], x, y, 0));
		}
	}

	static String pageText(ViewFlipper pages, int id) {
		// Reads from the flipper's displayed child, so the result follows the current page.
		return ((TextView) pages.getCurrentView().findViewById(id)).getText().toString();
	}

	@Test
	public void queryPresetsPickersAndRefusals() throws Exception {
		tapRow(signIn(FULL_MEMBER), R.id.gridview_btns, 0);
		PersonMingXiActivity records = startNext(PersonMingXiActivity.class);
		waitFor(() -> AppState.personalDetails != null);
		// 1001 is the transaction code the fund records list must hand to the query screen.
		QueryConditionActivity query = openQuery(records, R.id.btn_personmingxi_morequery, 1001);
		LocalDate today = LocalDate.now();
		int[] presets = {R.id.tv_condition_threemonth, R.id.tv_condition_sixmonth, R.id.tv_condition_oneyear};
		LocalDate[] starts = {today.minusMonths(3), today.minusMonths(6), today.minusYears(1)};
		// Each preset sets the end date to today and moves the start back by its span.
		for (int i = 0; i < presets.length; i++) {
			query.findViewById(presets[i]).performClick();
			assertEquals(starts[i].toString(), text(query, R.id.tv_condition_startdate));
			assertEquals(today.toString(), text(query, R.id.tv_condition_enddate));
		}

		// A start of 2023-01-10 after an end of 2023-01-09 must be refused.
		pickDate(query, R.id.tv_condition_startdate, 2023, 0, 10);
		pickDate(query, R.id.tv_condition_enddate, 2023, 0, 9);
		assertEquals("2023-01-10", text(query, R.id.tv_condition_startdate));
		assertEquals("2023-01-09", text(query, R.id.tv_condition_enddate));
		query.findViewById(R.id.btn_morequery_query).performClick();
		assertEquals("起始日期不能大于截止日期！", ShadowToast.getTextOfLatestToast());

		// With an end of 2024-01-11 the span is one year and one day, over the limit, and the
		// screen stays open.
		pickDate(query, R.id.tv_condition_enddate, 2024, 0, 11);
		query.findViewById(R.id.btn_morequery_query).performClick();
		assertEquals("查询起始日期和截止日期不能超过1年！", ShadowToast.getTextOfLatestToast());
		assertFalse(query.isFinishing());

		// A failed request is reported and leaves the query screen open.
		server.stop(0);
		// reset clears earlier toasts so that the wait below sees only this request's toast.
		ShadowToast.reset();
		// An end of 2023-12-10 keeps the range within a year, so this request passes the checks,
		// goes out to the stopped server and fails.
		pickDate(query, R.id.tv_condition_enddate, 2023, 11, 10);
		query.findViewById(R.id.btn_morequery_query).performClick();
		waitFor(() -> ShadowToast.shownToastCount() > 0);
		assertEquals("获取数据错误", ShadowToast.getTextOfLatestToast());
		assertFalse(query.isFinishing());
	}

	@Test
	public void listsTakeQueryResultAfterFirstReplyWithoutRecords() throws Exception {
		signIn(FULL_MEMBER);
		List<Class<? extends Activity>> screens = Arrays.<Class<? extends Activity>>asList(PersonMingXiActivity.class,
				PersonMingXiBtActivity.class, PersonDaiKuanMingXiActivity.class, AydkMxActivity.class,
				SdAydkMxActivity.class);
		// Entries at the same index belong together: a screen, the code its query screen receives,
		// its list and its query button.
		int[] codes = {1001, 1005, 1003, 1007, 1009};
		int[] lists = {R.id.lv_personmingxi_main, R.id.lv_personmingxi_bt_main, R.id.lv_daikuanmingxi_main,
				R.id.lv_aydkmx, R.id.lv_sdaydkmx};
		int[] buttons = {R.id.btn_personmingxi_morequery, R.id.btn_personmingxi_bt_morequery,
				R.id.btn_daikuanpersonmingxi_morequery, R.id.btn_aydk_mx_morequery, R.id.btn_sdaydkmx_morequery};
		for (int i = 0; i < codes.length; i++) {
			// The first reply carries no record array, so no adapter is built.
			HttpContext noRecords = server.createContext("/mobileWeb/service", exchange -> {
				byte[] body = "{\"flag\":0}".getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			});
			// Each handled reply stores a new Date in lastRefreshDate, so a change of reference
			// shows the screen's first reply was processed.
			Date before = AppState.lastRefreshDate;
			Activity screen = Robolectric.buildActivity(screens.get(i)).setup().get();
			waitFor(() -> AppState.lastRefreshDate != before);
			// Removing the context right after the first reply lets the query request get the
			// server's normal records.
			server.removeContext(noRecords);
			// With no record array no adapter is set, yet the query result must still fill the
			// list.
			assertNull(((AdapterView<?>) screen.findViewById(lists[i])).getAdapter());

			runQuery(screen, openQuery(screen, buttons[i], codes[i]));
			// The class name in the message identifies which screen failed.
			assertTrue(screen.getClass().getName(), rows(screen, lists[i]) > 0);
			assertFalse(screen.isFinishing());
		}
	}

	@Test
	public void queryResultReplacesRecords() throws Exception {
		tapRow(signIn(FULL_MEMBER), R.id.gridview_btns, 0);
		PersonMingXiActivity records = startNext(PersonMingXiActivity.class);
		waitFor(() -> AppState.personalDetails != null);
		QueryConditionActivity query = openQuery(records, R.id.btn_personmingxi_morequery, 1001);
		query.findViewById(R.id.tv_condition_threemonth).performClick();
		runQuery(records, query);
		// The three-month preset returns five rows, which replace the eight from the first load.
		assertEquals(5, rows(records, R.id.lv_personmingxi_main));
		assertFalse(records.isFinishing());
	}

	@Test
	public void subsidyAccountRecordsAndQuery() throws Exception {
		// Grid position 1 is the subsidy account summary.
		tapRow(signIn(FULL_MEMBER), R.id.gridview_btns, 1);
		PersonAccountBtActivity subsidy = startNext(PersonAccountBtActivity.class);
		waitFor(() -> AppState.accountInfo != null);
		assertEquals("0130045678", text(subsidy, R.id.tv_person_bt_zgzh));
		assertEquals("17200.00元", text(subsidy, R.id.tv_person_bt_gjjye));

		subsidy.findViewById(R.id.btn_bt_mingxi).performClick();
		PersonMingXiBtActivity records = startNext(PersonMingXiBtActivity.class);
		waitFor(() -> AppState.accountList != null);
		// Seven rows on first load; the one-year query with code 1005 replaces them with thirteen.
		assertEquals(7, rows(records, R.id.lv_personmingxi_bt_main));
		QueryConditionActivity query = openQuery(records, R.id.btn_personmingxi_bt_morequery, 1005);
		query.findViewById(R.id.tv_condition_oneyear).performClick();
		runQuery(records, query);
		assertEquals(13, rows(records, R.id.lv_personmingxi_bt_main));
	}

	@Test
	public void accountScreensCloseThirtyMinutesAfterLastReply() throws Exception {
		signIn(FULL_MEMBER);
		// All five screens are created after sign-in and share one AppState, so a single backdated
		// lastRefreshDate affects every one of them.
		List<ActivityController<? extends Activity>> screens = Arrays.<ActivityController<? extends Activity>>asList(
				Robolectric.buildActivity(PersonAccountActivity.class).setup(),
				Robolectric.buildActivity(PersonMingXiActivity.class).setup(),
				Robolectric.buildActivity(PersonMingXiDetailsActivity.class).setup(),
				Robolectric.buildActivity(PersonAccountBtActivity.class).setup(),
				Robolectric.buildActivity(PersonMingXiBtActivity.class).setup());
		// Wait for all three replies, so that no late reply refreshes lastRefreshDate after it is
		// backdated below.
		waitFor(() -> AppState.personalDetails != null && AppState.accountInfo != null
				&& AppState.accountList != null);
		for (ActivityController<? extends Activity> screen : screens) {
			// Pausing and resuming re-runs the freshness check; with a recent reply every screen
			// stays open.
			assertFalse(screen.pause().resume().get().isFinishing());
		}
		// 31 × 60 × 1000 = 1,860,000 ms puts the last reply 31 minutes in the past, beyond the
		// thirty minutes the test name gives.
		AppState.lastRefreshDate = new Date(System.currentTimeMillis() - 31 * 60 * 1000);
		for (ActivityController<? extends Activity> screen : screens) {
			// Each screen must now finish on resume; the class name in the message shows which one
			// did not.
			assertTrue(screen.get().getClass().getName(), screen.pause().resume().get().isFinishing());
		}
	}
}
