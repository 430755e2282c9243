/*
 * Exercises sign-in by SMS code: the home screen's account tile opens the login screen, the login
 * screen asks the server for a code, and signing in with that code opens the account screen filled
 * from the server's member data. The helpers are static so other tests reuse them: requestCode
 * waits until the screen has started its countdown timer, signInOn cancels the timers and types
 * the code the screen kept from the reply, and signIn then waits for AppState.personalInfo. Tests
 * read the screen's fields and handler directly to check state the views do not show.
 */
package com.bravolio.bravolio_zsgjj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends ServerTestBase {

	/** Taps the home screen's account tile and returns the screen it opens. */
	static <T extends Activity> T tapAccountTile(Class<T> opens) {
		// A fresh home screen each call; the tile's target depends on whether a session exists, so
		// the caller names the expected class and startNext asserts it.
		Robolectric.buildActivity(NewMainActivity.class).setup().get()
				.findViewById(R.id.iv_main_pic_zhcx).performClick();
		return startNext(opens);
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Enters the ID and taps 获取验证码; returns once the server has answered. */
	static LoginActivity requestCode(final LoginActivity login, String id) throws Exception {
		type(login, R.id.login_et_account, id);
		login.findViewById(R.id.login_btn_smscode).performClick();
		// timer is set once the reply is handled, for a known and an unknown ID alike, so this
		// waits on the server's answer either way.
		waitFor(() -> login.timer != null);
		return login;
	}

	/** Asks for the code on the login screen, enters the code from the server's reply and signs in. */
	static LoginActivity signInOn(LoginActivity login, String id) throws Exception {
		requestCode(login, id);
		// Stops the screen's timers before sign-in; the typed code is the one the screen stored
		// from the reply, so no SMS is involved.
		login.cancelTimers();
		type(login, R.id.login_et_password, login.smsCode);
		login.findViewById(R.id.login_btn_signin).performClick();
		// A matching code finishes the login screen during the click, without a looper idle.
		assertTrue(login.isFinishing());
		return login;
	}

	/** Signs in from the home tile; returns the account screen. */
	static PersonAccountActivity signIn(String id) throws Exception {
		signInOn(tapAccountTile(LoginActivity.class), id);
		PersonAccountActivity account = startNext(PersonAccountActivity.class);
		// personalInfo is set once the member's data has arrived, after which the account screen's
		// fields can be read.
		waitFor(() -> AppState.personalInfo != null);
		return account;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void codeRequestShowsDialogAndCountsDown() throws Exception {
		LoginActivity login = tapAccountTile(LoginActivity.class);
		// Reached from the account tile, the login screen records 1 as its parent window.
		assertEquals(1, login.parentWindow);
		requestCode(login, FULL_MEMBER);
		// The code from the server has six characters.
		assertEquals(6, login.smsCode.length());
		AlertDialog sent = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(sent).getMessage().toString().startsWith("短信验证码已成功发送"));
		click(sent, DialogInterface.BUTTON_POSITIVE);
		assertFalse(sent.isShowing());

		Button sms = (Button) login.findViewById(R.id.login_btn_smscode);
		// A little over two seconds of real time, then an idle, lets the countdown tick; the label
		// is a number in the seventies plus the seconds sign, and the button stays disabled.
		Thread.sleep(2100);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(sms.getText().toString(), sms.getText().toString().matches("7\\d秒"));
		assertFalse(sms.isEnabled());

		// Message 1 with arg1 0, sent by hand, plays the countdown's last tick: the button is
		// enabled again, its label reset and timer cleared.
		Message done = login.handler.obtainMessage(1);
		done.arg1 = 0;
		login.handler.sendMessage(done);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(sms.isEnabled());
		assertEquals("获取验证码", sms.getText().toString());
		assertNull(login.timer);
	}

	@Test
	public void signInShowsAccountAndTileThenOpensItDirectly() throws Exception {
		PersonAccountActivity account = signIn(FULL_MEMBER);
		// sessionState 1 marks a signed-in session; the texts are the server's data for
		// FULL_MEMBER, the balance shown with two decimals and a currency suffix.
		assertEquals(1, AppState.sessionState);
		assertEquals("0110012345", text(account, R.id.tv_person_zgzh));
		assertEquals("张明", text(account, R.id.tv_person_xm));
		assertEquals("42300.00元", text(account, R.id.tv_person_gjjye));
		assertEquals("示例科技有限公司", text(account, R.id.tv_person_dwmc));
		// Signed in, the same tile now goes straight to the account screen.
		tapAccountTile(PersonAccountActivity.class);
	}

	@Test
	public void emptyAndUnknownIdRefused() throws Exception {
		final LoginActivity login = tapAccountTile(LoginActivity.class);
		// An empty ID is stopped before any request: an error on the field, no progress dialog and
		// the button still enabled.
		login.findViewById(R.id.login_btn_smscode).performClick();
		assertEquals("此项不能为空", login.accountInput.getError().toString());
		assertNull(login.progressDialog);
		assertTrue(login.smsButton.isEnabled());

		// An ID without a fund account still gets an answer and a started timer; a refusal toast
		// follows and no code is stored.
		requestCode(login, "330900190001010000");
		login.cancelTimers();
		assertEquals("没有该身份证号的公积金账户", ShadowToast.getTextOfLatestToast());
		assertEquals("", login.smsCode);
	}

	@Test
	public void wrongCodeAndChangedIdRefused() throws Exception {
		LoginActivity login = requestCode(tapAccountTile(LoginActivity.class), FULL_MEMBER);
		login.cancelTimers();
		// A code with one extra leading character is refused on the code field.
		type(login, R.id.login_et_password, "x" + login.smsCode);
		login.findViewById(R.id.login_btn_signin).performClick();
		assertEquals("验证码不正确", login.passwordInput.getError().toString());

		// The right code after the ID was changed is refused on the ID field, since the code
		// belongs to the ID it was asked for.
		type(login, R.id.login_et_password, login.smsCode);
		type(login, R.id.login_et_account, FUND_ONLY_MEMBER);
		login.findViewById(R.id.login_btn_signin).performClick();
		assertEquals("身份证号已改变，请重新获取验证码", login.accountInput.getError().toString());

		// Neither refusal finishes the screen, opens a session or starts an activity.
		assertFalse(login.isFinishing());
		assertEquals(0, AppState.sessionState);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
