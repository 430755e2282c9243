/*
 * Drives the main tab screen, the query list, the service settings with the password change form
 * and a few sample screens, with network replies coming from the local server that ServerTestBase
 * starts before each test. Screens are built either from an explicit intent through open, or from
 * the intent the app last asked for through startNext. Replies handled on the main looper are
 * awaited with waitFor or awaitToast, which idle that looper until the expected state shows.
 * AppState statics outlive a test, so the after-hook clears the account, and some tests set
 * AppState fields directly to pick a branch.
 */
package com.bravolio.bravolio_zsgjj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends ServerTestBase {

	/**
	 * JUnit runs this before the base class's server stop, so the account a test signed in never
	 * reaches the next test through AppState.
	 */
	@After
	public void signOut() {
		AppState.account = "";
	}

	/** Opens a screen by its explicit intent. */
	static <T extends Activity> T open(Class<T> type) {
		// setup drives create, start and resume, so the screen's views and click listeners exist
		// when the test reads them.
		return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	@Test
	public void mainTabsAndTitle() {
		MainActivity main = open(MainActivity.class);
		// Robolectric's TabActivity shadow hands out its own TabHost and runs no tab's activity
		TabHost tabs = main.getTabHost();
		TextView center = (TextView) main.findViewById(R.id.example_center);
		// Index i of both arrays is one tab: its title string and the activity class its content
		// intent must name.
		int[] names = {R.string.main_information, R.string.main_query, R.string.main_tool, R.string.main_guide};
		Class<?>[] screens = {InforMationActivity.class, HomeActivity.class, ToolsActivity.class, GuideActivity.class};
		// Before any tab change, the header already shows the first tab's title.
		assertEquals(main.getString(names[0]), center.getText().toString());
		// Walks from the last tab to the first, so every step, the final return to tab 0 included,
		// is a real change of tab.
		for (int i = 3; i >= 0; i--) {
			tabs.setCurrentTab(i);
			assertEquals(main.getString(names[i]), tabs.getCurrentTabTag());
			assertEquals(main.getString(names[i]), center.getText().toString());
			// The TabSpec shadow keeps the indicator view and content intent the app passed, so
			// label and target are checked without running the tab's activity.
			ShadowTabHost.ShadowTabSpec spec = Shadow.extract(shadowOf(tabs).getCurrentTabSpec());
			assertEquals(main.getString(names[i]), ((TextView) spec.getIndicatorAsView()).getText().toString());
			assertEquals(screens[i].getName(), spec.getContentAsIntent().getComponent().getClassName());
		}
	}

	@Test
	public void mainRightButtonSignsInAndOut() throws Exception {
		// Kept as a controller so pause and resume can be driven later, which re-reads the session
		// when the screen comes back.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		TextView right = (TextView) main.get().findViewById(R.id.example_right);
		// Signed out, the right button asks for the login screen, and signInOn completes sign-in
		// with the code from the server's reply.
		right.performClick();
		SignInTest.signInOn(startNext(LoginActivity.class), FULL_MEMBER);
		// the login screen's default parent is the account tile
		assertEquals(PersonAccountActivity.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		// Coming back with a session, the label must have switched to the sign-out text.
		main.pause().resume();
		assertEquals("注销", right.getText().toString());
		// While signed in, a click flips the label at once and starts no activity, and the label
		// holds after another resume.
		right.performClick();
		assertEquals("登录", right.getText().toString());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		main.pause().resume();
		assertEquals("登录", right.getText().toString());
		// Signed out again, the click leads to the login screen once more.
		right.performClick();
		startNext(LoginActivity.class);
	}

	@Test
	public void homeTabListsFourEntries() {
		HomeActivity home = open(HomeActivity.class);
		// The ListView is the first child of the content view, so it is found by position rather
		// than by id.
		ListView list = (ListView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
		int[] names = {R.string.home_gzdt, R.string.home_zcfg, R.string.home_ywzn, R.string.home_hzyh};
		// Exactly four rows, in the order of the string ids.
		assertEquals(names.length, list.getCount());
		for (int i = 0; i < names.length; i++) {
			assertEquals(home.getString(names[i]), list.getItemAtPosition(i));
		}
	}

	/** Fills the three fields and submits. */
	static void submit(ModifyPasswordActivity modify, String old, String pwd, String repeat) {
		((EditText) modify.findViewById(R.id.et_modifypassword_oldpwd)).setText(old);
		((EditText) modify.findViewById(R.id.et_modifypassword_newpwd)).setText(pwd);
		((EditText) modify.findViewById(R.id.et_modifypassword_newpwdrepeat)).setText(repeat);
		// The form's checks run during the click, so an error is readable right after; only input
		// that passes them sends a request.
		modify.findViewById(R.id.btn_modifypassword_submit).performClick();
	}

	static void awaitToast(final String text) throws Exception {
		// Only the latest toast is compared, so a reply counts when its toast is the newest one;
		// waitFor fails after ten seconds.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void serviceSetRowsAndPasswordChange() throws Exception {
		// The pay-password and phone rows each show the same under-construction toast, hence two
		// toasts with that text.
		ServiceSetActivity set = open(ServiceSetActivity.class);
		set.findViewById(R.id.tr_serviceset_modifypaypassword).performClick();
		set.findViewById(R.id.tr_serviceset_modifyphone).performClick();
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("正在建设中...", ShadowToast.getTextOfLatestToast());
		set.findViewById(R.id.tr_serviceset_modifypassword).performClick();
		ModifyPasswordActivity modify = startNext(ModifyPasswordActivity.class);

		// Each row of bad is old, new and repeat, for example an empty old password, a
		// five-character old one, a new one equal to the old, and a repeat differing in its last
		// digit.
		String[][] bad = {{"", "1234567", "1234567"}, {"12345", "1234567", "1234567"},
				{"123456", "123456", "123456"}, {"123456", "1234567", "1234568"}};
		// fields[i] is the field that must carry errors[i] after row i is submitted.
		int[] fields = {R.id.et_modifypassword_oldpwd, R.id.et_modifypassword_oldpwd,
				R.id.et_modifypassword_newpwd, R.id.et_modifypassword_newpwdrepeat};
		String[] errors = {"此项不能为空", "密码至少6位", "新密码和原来密码一致", "两次输入的密码不对"};
		for (int i = 0; i < bad.length; i++) {
			submit(modify, bad[i][0], bad[i][1], bad[i][2]);
			assertEquals(errors[i], String.valueOf(((EditText) modify.findViewById(fields[i])).getError()));
		}
		assertNull(modify.progressDialog); // no request was sent

		// An account the server does not know: the form's checks pass, the request goes out and
		// the refusal arrives as a toast.
		AppState.account = "330999199901010000";
		submit(modify, "123456", "1234567", "1234567");
		awaitToast("登录用户不存在！");
		// For the known member the server accepts the change, the success toast appears and the
		// form finishes.
		AppState.account = FULL_MEMBER;
		submit(modify, "123456", "1234567", "1234567");
		awaitToast("修改成功");
		assertTrue(modify.isFinishing());

		// A fresh form while AppState.account still holds the same member; the server refuses this
		// change and the form stays open.
		modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
		submit(modify, "123456", "7654321", "7654321");
		awaitToast("原登录用户不正确！");
		assertFalse(modify.isFinishing());

		// With simulatedUser set to 1, the row shows a toast instead of opening the form, and no
		// activity is queued.
		AppState.simulatedUser = 1;
		set.findViewById(R.id.tr_serviceset_modifypassword).performClick();
		assertEquals("模拟用户不允许修改登录密码", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void testScreens() throws Exception {
		SuggestActivity suggest = open(SuggestActivity.class);
		// The GET button's toast is checked right after the click, with no looper idle in between.
		suggest.findViewById(R.id.btn_first_testGet).performClick();
		assertEquals("{\"person\":\"Person [id=1001, name=jack, address=hangzhou]\"}",
				ShadowToast.getTextOfLatestToast());
		suggest.findViewById(R.id.btn_first_testPost).performClick();
		// NetClient logs the reply; the server's answer to an empty request names no member
		waitFor(() -> !ShadowLog.getLogsForTag("NetClient").isEmpty());
		// Only the first entry logged under NetClient is checked, and it must carry flag 1.
		assertTrue(ShadowLog.getLogsForTag("NetClient").get(0).msg.contains("\"flag\":1"));

		MainTestActivity test = open(MainTestActivity.class);
		test.findViewById(R.id.btn_ok).performClick();
		// Idling first lets anything the click posted run before the latest dialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, so month index 11 appears as 12 in the field, and day
		// 5 as 05.
		picker.updateDate(2024, 11, 5);
		click(picker, DialogInterface.BUTTON_POSITIVE);
		assertEquals("2024-12-05", ((TextView) test.findViewById(R.id.tv_rq)).getText().toString());

		// The sample tab screen shows a fixed text, checked straight after setup.
		assertEquals("This is Example 1 Activity",
				((TextView) open(Tab1Activity.class).findViewById(R.id.example_tv)).getText().toString());
	}
}
