/*
 * Robolectric tests of the loan screens against ServerTestBase's server. They cover the
 * loan-application tile with and without sign-in, and the repayment summary with its records,
 * details and query. They also cover the fund and commercial deduction screens with their records,
 * and the errors shown when the server is down or replies with error flags. Helpers open screens
 * from the home tiles or the account grid and take the next started activity. Expected dates are
 * computed from TODAY, because the data is dated relative to the day the test runs.
 */
package com.bravolio.bravolio_zsgjj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class LoanTest extends ServerTestBase {
	/**
	 * Long date form used by some screens; for example 2024-03-05 formats as 2024年03月05日.
	 */
	static final DateTimeFormatter CN = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
	/**
	 * Captured once when the class loads, so every expectation in a run uses the same day.
	 */
	static final LocalDate TODAY = LocalDate.now();

	/**
	 * Built on the first tap and then reused; JUnit creates a new test instance for each test, so
	 * each test starts with none.
	 */
	NewMainActivity home;

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static String text(Activity a, int id) {
		// Going through the decor view finds ids anywhere in the window.
		return text(a.getWindow().getDecorView(), id);
	}

	static View row(ListView list, int pos) {
		// Builds a new row view for pos rather than reading one that is laid out.
		return list.getAdapter().getView(pos, null, list);
	}

	/** Opens home and taps a tile. */
	void tap(int tile) {
		if (home == null) {
			home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
		}
		home.findViewById(tile).performClick();
	}

	/** Drives the login screen the app opened: asks for the SMS code, enters it and signs in. */
	static LoginActivity signIn(String id) throws Exception {
		// Consumes the login start left by the preceding tap, so it must follow a tap that
		// required sign-in.
		return SignInTest.signInOn(startNext(LoginActivity.class), id);
	}

	/** Signs the full member in from the account tile and waits for the account screen. */
	static PersonAccountActivity account() throws Exception {
		return SignInTest.signIn(FULL_MEMBER);
	}

	static <T extends Activity> T open(PersonAccountActivity a, int pos, Class<T> type) {
		GridView grid = (GridView) a.findViewById(R.id.gridview_btns);
		// Grid positions used here: 3 is the loan summary, 4 the fund deduction, 5 the commercial
		// deduction, and 6 to 8 their records.
		grid.performItemClick(grid.getAdapter().getView(pos, null, grid), pos, pos);
		return startNext(type);
	}

	/** Opens the query screen from a records list, picks a preset, queries and hands the result back. */
	static void query(Activity list, int button, int preset) throws Exception {
		list.findViewById(button).performClick();
		// Unlike AccountTest.runQuery, this checks neither the jyh extra nor the result code; it
		// only waits for the query screen to finish.
		ShadowActivity.IntentForResult sent = shadowOf(list).getNextStartedActivityForResult();
		final QueryConditionActivity q = Robolectric.buildActivity(QueryConditionActivity.class, sent.intent)
				.setup().get();
		q.findViewById(preset).performClick();
		q.findViewById(R.id.btn_morequery_query).performClick();
		waitFor(() -> q.isFinishing());
		// The list receives the result the same way it would after a real query.
		shadowOf(list).receiveResult(sent.intent, shadowOf(q).getResultCode(), shadowOf(q).getResultIntent());
	}

	@Test
	public void loanTileSignsInThenShowsApplicationStages() throws Exception {
		tap(R.id.iv_main_pic_dksqcx);
		LoginActivity login = signIn(FULL_MEMBER);
		// Signed out, the loan tile opens login with parentwin 2, and after sign-in it goes on to
		// the loan query.
		assertEquals(2, login.getIntent().getIntExtra("parentwin", 0));
		LoanQueryActivity q = startNext(LoanQueryActivity.class);
		final ListView list = (ListView) q.findViewById(R.id.lv_dk_apply_mx);
		// The stage list is filled once the reply arrives on the background thread.
		waitFor(() -> list.getAdapter() != null);
		assertEquals("公积金贷款", text(q, R.id.tv_daikuan_apply_dklx));
		assertEquals("0120230001", text(q, R.id.tv_daikuan_apply_hth));
		assertEquals(TODAY.minusMonths(2).toString(), text(q, R.id.tv_daikuan_apply_sqrq));
		assertEquals("等待抵押", text(q, R.id.tv_daikuan_apply_bljd));
		// Each row reads name|date|result|branch: completed stages carry a date and a branch with
		// an empty result, and pending ones show only 等待中.
		String[] expected = {
				"受理|" + CN.format(TODAY.minusMonths(2)) + "||市本级",
				"审核|" + CN.format(TODAY.minusMonths(1)) + "||市本级",
				"抵押||等待中|", "发放||等待中|" };
		assertEquals(4, list.getAdapter().getCount());
		for (int i = 0; i < 4; i++) {
			View r = row(list, i);
			assertEquals(expected[i], text(r, R.id.lv_dkapply_name) + "|" + text(r, R.id.lv_dkapply_rq) + "|"
					+ text(r, R.id.lv_dkapply_result) + "|" + text(r, R.id.lv_dkapply_jgh));
		}
		// A contract number shorter than the branch prefix shows the city's own branch.
		LoanQueryActivity.handleResponse(q, new JSONObject("{\"flag\":0,\"response\":{\"hth\":\"1\","
				+ "\"djrq\":\"2024-01-02\",\"zt\":\"等待审核\"}}"));
		assertEquals("市本级", text(row(list, 0), R.id.lv_dkapply_jgh));

		// Signed in now: the tile opens the query at once.
		tap(R.id.iv_main_pic_dksqcx);
		// No sign-in step comes in between: the next started activity is the query itself.
		assertEquals(LoanQueryActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void memberWithoutLoanGetsToastAfterLogin() throws Exception {
		tap(R.id.iv_main_pic_dksqcx);
		signIn(FUND_ONLY_MEMBER);
		// A member without a loan gets a toast after login, and no screen is started.
		assertEquals("您未申请公积金贷款或贴息贷款", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void loanRepaymentsDetailsAndQuery() throws Exception {
		PersonAccountActivity a = account();
		PersonDaiKuanActivity loan = open(a, 3, PersonDaiKuanActivity.class);
		waitFor(() -> AppState.paymentInfo != null);
		assertEquals("0120230001", text(loan, R.id.tv_daikuan_person_htbh));
		assertEquals("张明", text(loan, R.id.tv_daikuan_person_xm));
		assertEquals("300000.00元", text(loan, R.id.tv_daikuan_person_jkje));
		assertEquals("240月", text(loan, R.id.tv_daikuan_person_jkqc));
		assertEquals("3.25%", text(loan, R.id.tv_daikuan_person_dkll));
		assertEquals(TODAY.minusMonths(16).toString(), text(loan, R.id.tv_daikuan_person_fkrq));
		// The due date is the issue date plus the 240-month term.
		assertEquals(TODAY.minusMonths(16).plusMonths(240).toString(), text(loan, R.id.tv_daikuan_person_dqrq));

		PersonDaiKuanMingXiActivity mx = open(a, 6, PersonDaiKuanMingXiActivity.class);
		waitFor(() -> AppState.paymentList != null);
		final ListView list = (ListView) mx.findViewById(R.id.lv_daikuanmingxi_main);
		assertEquals(7, list.getCount()); // one a month over the last six months
		View first = row(list, 0);
		// Record dates on this list use the CN long form, not ISO.
		assertEquals(CN.format(TODAY), text(first, R.id.lv_item_daikuan_date));
		assertEquals("正常还款", text(first, R.id.lv_item_daikuan_zhaiyao));
		// The principal text comes straight from the first record's ssbj field.
		assertEquals("本金:" + AppState.paymentList.getJSONObject(0).getString("ssbj"),
				text(first, R.id.lv_item_daikuan_benjin));
		// The end tip is hidden on ordinary rows and shown only on the last row, row 6.
		assertEquals(View.GONE, first.findViewById(R.id.lv_item_daikuan_endtips).getVisibility());
		assertEquals(View.VISIBLE, row(list, 6).findViewById(R.id.lv_item_daikuan_endtips).getVisibility());

		// A tap on the third row opens the details at that repayment (16 paid, the newest is 16).
		shadowOf(list).performItemClick(2);
		PersonDaiKuanMingXiDetailsActivity d = startNext(PersonDaiKuanMingXiDetailsActivity.class);
		ViewFlipper flipper = (ViewFlipper) d.findViewById(R.id.vf_person_daikuanmingxi_details);
		assertEquals(2, flipper.getDisplayedChild());
		View page = flipper.getCurrentView();
		// Row 2 is two months back, so its page shows that date and term.
		assertEquals(TODAY.minusMonths(2).toString(), text(page, R.id.tv_daikuanperson_fliper_item_tradedate));
		assertEquals("14", text(page, R.id.tv_daikuanperson_fliper_item_dqqs));
		assertEquals("委托扣款", text(page, R.id.tv_daikuanperson_fliper_item_paytype));
		assertEquals("0.00", text(page, R.id.tv_daikuanperson_fliper_item_yqfx));
		// Reuses AccountTest.swipe: right to left moves to the next page, and left to right moves
		// back.
		AccountTest.swipe(d, flipper, 0.75f, 0.25f);
		assertEquals(3, flipper.getDisplayedChild());
		AccountTest.swipe(d, flipper, 0.25f, 0.75f);
		assertEquals(2, flipper.getDisplayedChild());

		query(mx, R.id.btn_daikuanpersonmingxi_morequery, R.id.tv_condition_oneyear);
		// The one-year query replaces the seven rows with thirteen.
		assertEquals(13, list.getCount());

		// The server's error flags: -1 is a signature error, any other asks to log in again.
		PersonDaiKuanMingXiActivity.handleResponse(mx, new JSONObject("{\"flag\":-1}"));
		assertEquals("签名错误", ShadowToast.getTextOfLatestToast());
		// The signature error also closes the screen.
		assertTrue(mx.isFinishing());
		PersonDaiKuanMingXiActivity.handleResponse(mx, new JSONObject("{\"flag\":3}"));
		assertEquals("访问失败，请重新登录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deductionsAndTheirRecords() throws Exception {
		PersonAccountActivity a = account();
		AydkActivity fund = open(a, 4, AydkActivity.class);
		// AppState.loanInfo is set once the fund-deduction reply arrives.
		waitFor(() -> AppState.loanInfo != null);
		assertEquals("0120230001", text(fund, R.id.tv_aydk_hth));
		assertEquals("公积金贷款", text(fund, R.id.tv_aydk_dklx));
		assertEquals("张明", text(fund, R.id.tv_aydk_first_xm));
		// Only the year and month are shown; substring(0, 7) cuts an ISO date such as 2023-05-14
		// to 2023-05.
		assertEquals(TODAY.minusMonths(13).toString().substring(0, 7), text(fund, R.id.tv_aydk_first_rq));
		// A co-borrower is present, so the second table is shown with the name and relation.
		assertEquals(View.VISIBLE, fund.findViewById(R.id.tl_aydk_second).getVisibility());
		assertEquals("李丽", text(fund, R.id.tv_aydk_second_xm));
		assertEquals("配偶", text(fund, R.id.tv_aydk_second_dkgx));

		AydkMxActivity fundMx = open(a, 7, AydkMxActivity.class);
		waitFor(() -> AppState.detailList != null);
		ListView list = (ListView) fundMx.findViewById(R.id.lv_aydkmx);
		assertEquals(7, list.getCount());
		View first = row(list, 0);
		assertEquals(TODAY.toString(), text(first, R.id.lv_aydk_item_date));
		assertEquals("按月抵扣", text(first, R.id.lv_aydk_item_zy));
		assertEquals(View.VISIBLE, row(list, 6).findViewById(R.id.lv_aydk_item_endtips).getVisibility());
		// The one-year query turns seven rows into thirteen.
		query(fundMx, R.id.btn_aydk_mx_morequery, R.id.tv_condition_oneyear);
		assertEquals(13, list.getCount());

		SdAydkActivity sd = open(a, 5, SdAydkActivity.class);
		waitFor(() -> AppState.queryInfo != null);
		assertEquals("SD20230088", text(sd, R.id.tv_sdaydk_hth));
		assertEquals("商业贷款", text(sd, R.id.tv_sdaydk_dklx));
		assertEquals(TODAY.minusMonths(12).toString().substring(0, 7), text(sd, R.id.tv_sdaydk_first_rq));
		assertEquals(View.GONE, sd.findViewById(R.id.tl_sdaydk_second).getVisibility()); // no poxm

		SdAydkMxActivity sdMx = open(a, 8, SdAydkMxActivity.class);
		waitFor(() -> AppState.queryList != null);
		list = (ListView) sdMx.findViewById(R.id.lv_sdaydkmx);
		assertEquals(7, list.getCount());
		assertEquals("2500.00", text(row(list, 0), R.id.lv_aydk_item_fse));
		// A three-month query leaves four rows.
		query(sdMx, R.id.btn_sdaydkmx_morequery, R.id.tv_condition_threemonth);
		assertEquals(4, list.getCount());
	}

	@Test
	public void serverDownShowsErrorAndCloses() throws Exception {
		PersonAccountActivity a = account();
		// Stopping the server makes the next request fail.
		server.stop(0);
		final PersonDaiKuanActivity loan = open(a, 3, PersonDaiKuanActivity.class);
		// When its first load fails, the loan screen shows the error toast and closes itself.
		waitFor(() -> loan.isFinishing());
		assertEquals("获取数据错误", ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		// home is not built yet in this test, so tap creates it; the user is already signed in, so
		// the tile goes straight to LoanQueryActivity.
		tap(R.id.iv_main_pic_dksqcx);
		final LoanQueryActivity q = startNext(LoanQueryActivity.class);
		waitFor(() -> q.isFinishing());
		assertEquals("获取数据错误", ShadowToast.getTextOfLatestToast());
		// The failed request leaves AppState.summaryInfo unset.
		assertNull(AppState.summaryInfo);
	}
}
