/*
 * Drives the account flows end to end under Robolectric against the StubServer: logging in by name
 * or by phone code, registering, changing the password and user name, and logging out. The helpers
 * chain pages together. fromHome taps a home grid row, manage clicks a row of the manage-account
 * list, and next checks and builds whatever activity the previous step started. The assertions
 * check both what the screen shows (toasts, dialogs, labels) and the server's store, whose token
 * map links AppConfig.loginToken to a user id.
 */
package cn.zhui.client3641196;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import unnamed.AppConfig;

/** Log in by name or phone code, register, password, user name, account, logout. */
public class AccountTest extends AppTest {

	/** Taps the home row and builds the activity it started. */
	private <T extends Activity> T fromHome(String row, Class<T> type) throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		// The grid gets its adapter asynchronously, so this wait must come before a row is tapped.
		waitFor(() -> ((GridView) home.findViewById(R.id.grid)).getAdapter() != null);
		CoreTest.tapHomeItem(home, row);
		return next(home, type);
	}

	private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		// next consumes the recorded start, so a later call sees the following one. The class
		// check fails at once if a different page opened.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Building from the recorded intent gives the new activity the same extras the app put in.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Opens row i of the manage-account list and builds what it started. */
	private static <T extends Activity> T manage(ManageAccountActivity account, int i, Class<T> type) throws Exception {
		// The rows run 0 change user name, 1 change password, 2 log in and 3 user info, as the
		// listing check in manageAccountChangesPasswordAndUserName shows.
		ListView list = account.listView;
		// Uses a freshly built row view with i as both position and id, the same values a real tap
		// on that row passes.
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		return next(account, type);
	}

	private static void type(Activity page, int id, String text) {
		((EditText) page.findViewById(id)).setText(text);
	}

	private static void toast(String text) throws Exception {
		// Only the latest toast is checked, so this passes at once if that text is already the
		// newest.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private String logIn(ManageAccountActivity account, String name, String password) throws Exception {
		LoginActivity login = manage(account, 2, LoginActivity.class);
		type(login, R.id.login_username, name);
		type(login, R.id.login_password, password);
		login.findViewById(R.id.login_submit).performClick();
		waitFor(() -> login.isFinishing());
		// Returns the user id that the server's token map holds for the app's current login token.
		return server.store.tokens.get(AppConfig.loginToken);
	}

	@Test
	public void logInWithNameAndPassword() throws Exception {
		LoginActivity login = manage(fromHome("My account", ManageAccountActivity.class), 2, LoginActivity.class);
		assertTrue(screenText(login).contains("Log in"));
		type(login, R.id.login_username, "demo");
		// The submit without a password must show no toast, since the count below expects only the
		// wrong-password one.
		login.findViewById(R.id.login_submit).performClick();
		type(login, R.id.login_password, "nope");
		login.findViewById(R.id.login_submit).performClick();
		toast("Wrong user name or password.");
		assertEquals(1, ShadowToast.shownToastCount());
		type(login, R.id.login_password, "demo123");
		login.findViewById(R.id.login_submit).performClick();
		waitFor(() -> login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		// The demo account is user 1 in the server's store.
		assertEquals("1", server.store.tokens.get(AppConfig.loginToken));
		// The token is persisted under loginstr and also appears in the common request parameters.
		assertEquals(AppConfig.loginToken, login.getSharedPreferences("login", 0).getString("loginstr", ""));
		assertTrue(MyApplication.isLoggedIn);
		assertTrue(AppConfig.getCommonParams(login).contains(AppConfig.loginToken));
	}

	@Test
	public void logInByPhoneCode() throws Exception {
		BaseActivity page = fromHome("Phone login", BaseActivity.class);
		waitFor(() -> page.findViewById(R.id.phone_login_phone) != null);
		TextView send = (TextView) page.findViewById(R.id.phone_login_send_code);
		// First an empty number and then a ten-digit one, 1380000000; each must get its own toast.
		send.performClick();
		toast(page.getString(2131165559));
		type(page, R.id.phone_login_phone, "1380000000");
		send.performClick();
		toast(page.getString(2131165560));
		// a number nobody has: the server's message, while the countdown runs
		type(page, R.id.phone_login_phone, "13899999999");
		send.performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "No user has this phone number.".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		// With the button disabled and reading "Resend in", no further send can happen until
		// endCountdown re-enables it.
		assertFalse(send.isEnabled());
		waitFor(() -> send.getText().toString().startsWith("Resend in"));
		// each interrupt cuts one second short: the countdown ends and the label comes back
		endCountdown(send);
		assertEquals("Get code", send.getText().toString());
		type(page, R.id.phone_login_phone, "13800000001");
		send.performClick();
		// The server records the generated code in its PhoneCode table, and the test later reads
		// it back to type the right one.
		waitFor(() -> server.store.find("PhoneCode", "Phone", "13800000001") != null);
		// A wrong code first must leave the page open and show a toast instead.
		type(page, R.id.phone_login_code, "000");
		page.findViewById(R.id.phone_login_submit).performClick();
		toast("The code is wrong.");
		type(page, R.id.phone_login_code, server.store.find("PhoneCode", "Phone", "13800000001").get("Code"));
		page.findViewById(R.id.phone_login_submit).performClick();
		waitFor(() -> page.isFinishing());
		assertEquals("Welcome, demo.", ShadowToast.getTextOfLatestToast());
		assertEquals("1", server.store.tokens.get(AppConfig.loginToken));
		// the countdown still runs, and other pages load meanwhile
		unnamed.ActionItem cart = new unnamed.ActionItem();
		// An action of type 250 is expected to start a page for a result, carrying the
		// ShopCartListInfo extra.
		cart.actionType = 250;
		unnamed.NavigationHelper.open(page, cart, null);
		waitForStartForResult(page);
		assertTrue(shadowOf(page).getNextStartedActivityForResult().intent.hasExtra("ShopCartListInfo"));
		// Ending the countdown here means no countdown thread is left running after the test.
		endCountdown(send);
	}

	/** Interrupts the countdown's thread until the button is back: each interrupt cuts one second short. */
	private static void endCountdown(TextView send) throws Exception {
		waitFor(() -> {
			// On every pass it interrupts each thread whose stack includes CountdownTask, then
			// checks the button. waitFor's ten-second limit bounds the loop.
			Thread.getAllStackTraces().forEach((thread, stack) -> {
				if (java.util.Arrays.stream(stack).anyMatch(frame -> frame.getClassName().equals("unnamed.CountdownTask"))) {
					thread.interrupt();
				}
			});
			return send.isEnabled();
		});
	}

	@Test
	public void phoneLoginLinksOpenTheirFormsOrSayThereIsNone() throws Exception {
		// Blanking the LoginSecondLink setting makes the second link empty, so tapping it shows a
		// toast and opens nothing.
		server.store.find("Setting", "Name", "LoginSecondLink").put("Value", "");
		BaseActivity page = fromHome("Phone login", BaseActivity.class);
		waitFor(() -> page.findViewById(R.id.phone_login_link_second) != null);
		page.findViewById(R.id.phone_login_link_second).performClick();
		assertEquals("This link is not available.", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.phone_login_link_first).performClick();
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		Intent intent = shadowOf(page).getNextStartedActivity();
		// The first link keeps its setting, so it opens a form list whose SourceID is agreement.
		assertTrue(intent.hasExtra("ApiFormShowList"));
		assertEquals("agreement", intent.getStringExtra("SourceID"));
	}

	@Test
	public void registerFromTheUserInfoPromptThenLogIn() throws Exception {
		ManageAccountActivity account = fromHome("My account", ManageAccountActivity.class);
		UserInfoActivity info = manage(account, 3, UserInfoActivity.class);
		assertTrue(screenText(info).contains("Not logged in"));
		info.findViewById(R.id.user_info_button).performClick();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		// The prompt's text comes from a string resource, and its neutral button leads to
		// registration.
		assertEquals(info.getString(2131165727), shadowOf(prompt).getMessage());
		prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		RegActivity reg = next(info, RegActivity.class);
		type(reg, R.id.reg_input_username, "newbie");
		type(reg, R.id.reg_input_pass1, "pw1");
		type(reg, R.id.reg_input_pass2, "pw2");
		type(reg, R.id.reg_input_mobile, "13800000808");
		reg.findViewById(R.id.reg_submit).performClick();
		// Mismatched passwords give a toast and keep the form open.
		toast("The two passwords differ.");
		type(reg, R.id.reg_input_pass2, "pw1");
		reg.findViewById(R.id.reg_submit).performClick();
		waitFor(() -> reg.isFinishing());
		Map<String, String> user = server.store.find("User", "Name", "newbie");
		assertEquals("13800000808", user.get("Phone"));
		// Logging in with the new account proves that the stored name and password work: the token
		// maps to that user's Id.
		assertEquals(user.get("Id"), logIn(account, "newbie", "pw1"));
	}

	@Test
	public void userInfoLogsOut() throws Exception {
		ManageAccountActivity account = fromHome("My account", ManageAccountActivity.class);
		logIn(account, "demo", "demo123");
		UserInfoActivity info = manage(account, 3, UserInfoActivity.class);
		assertTrue(screenText(info).contains("demo"));
		info.findViewById(R.id.user_info_button).performClick();
		// The positive button confirms the logout, and the page then finishes with result code 1.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> info.isFinishing());
		assertEquals(1, shadowOf(info).getResultCode());
		assertEquals("", AppConfig.loginToken);
		// The default "x" would come back if the key were removed, so this shows the preference is
		// kept but emptied.
		assertEquals("", info.getSharedPreferences("login", 0).getString("loginstr", "x"));
		assertFalse(MyApplication.isLoggedIn);
	}

	@Test
	public void manageAccountChangesPasswordAndUserName() throws Exception {
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class).setup().get();
		options.optionListView.getAdapter().getView(1, null, options.optionListView).performClick();
		// Row 1 of the options list asks for confirmation before it opens account management.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ManageAccountActivity account = next(options, ManageAccountActivity.class);
		// All four rows in order, one line each, as screenText joins them.
		assertTrue(screenText(account).contains("Change user name\nChange password\nLog in\nUser info\n"));
		logIn(account, "demo", "demo123");
		ChangePasswordActivity password = manage(account, 1, ChangePasswordActivity.class);
		type(password, R.id.change_password_old, "wrong");
		type(password, R.id.change_password_new, "secret8");
		password.findViewById(R.id.change_password_submit).performClick();
		toast("The old password is wrong.");
		type(password, R.id.change_password_old, "demo123");
		password.findViewById(R.id.change_password_submit).performClick();
		waitFor(() -> password.isFinishing());
		assertEquals("Your password is changed.", ShadowToast.getTextOfLatestToast());
		ChangeUsernameActivity name = manage(account, 0, ChangeUsernameActivity.class);
		type(name, R.id.change_username_old, "demo");
		type(name, R.id.change_username_new, "Ann");
		name.findViewById(R.id.change_username_submit).performClick();
		// Ann already belongs to another user in the store, so the rename is refused first.
		toast("This user name is taken.");
		type(name, R.id.change_username_new, "demo8");
		name.findViewById(R.id.change_username_submit).performClick();
		waitFor(() -> name.isFinishing());
		assertEquals("Your user name is changed.", ShadowToast.getTextOfLatestToast());
		// The final login uses both new credentials and still maps to user 1, so both changes
		// applied to the same account.
		assertEquals("1", logIn(account, "demo8", "secret8"));
	}
}
