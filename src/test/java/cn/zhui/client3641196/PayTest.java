/*
 * Drives the pay screen and the paid-action screen against the test server, checking which payment
 * methods each lists, what each answers when the payment processor reports unpaid or paid, and how
 * the result reaches the screen that opened it. Before each test the app logs in with the token
 * "payer", which maps to user 90. After each test the processor's status goes back to 6001, so a
 * test that sets 9000 cannot pass a paid result to the next one. Helpers open the screens the way
 * the app does, tap rows by building them from the list adapter, and poll for dialog messages and
 * toasts because the screens answer asynchronously.
 */
package cn.zhui.client3641196;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.NavigationHelper;
import unnamed.PayProcessor;
import unnamed.XmlNode;

/** The pay screen, paid actions and opening payment from an action. */
public class PayTest extends AppTest {

	@Before
	public void pointPluginAtServer() {
		// Serves the UMS plug-in download from the test server, so the first tap on the plug-in
		// method downloads an 8192-byte file. The failed-download test replaces this with an
		// address that serves nothing.
		AppConfig.pluginUrl = server.url() + "/umspaysh/upload/QMJF.apk";
		// orders 9001 and 9002 are the payer's
		server.store.tokens.put("payer", "90");
		// The server's token map resolves this token to user 90, and orders 9001 and 9002 belong
		// to that user.
		AppConfig.loginToken = "payer";
	}

	@After
	public void unpaid() {
		// 6001 is the status for which the pay screens show alpay_error_6001. Resetting it here
		// keeps the 9000 set by the paid-path tests out of the next test.
		PayProcessor.resultStatus = "6001";
	}

	/** The pay screen as the order submit opens it. */
	private static ActivityController<WeShopPayActivity> payScreen(long tid, String... types) {
		// Passes the same extras the order submit passes: the order id as TID, the seller as toUID
		// (checked as 1 on a paid finish) and the method codes as a string list. With codes 1, 2
		// and 5 the rows read Alipay, UnionPay and UMS pay plug-in, in that order.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeShopPayActivity.class).putExtra("TID", tid)
				.putExtra("toUID", 1L).putExtra("PayTypeList", new ArrayList<String>(Arrays.asList(types)));
		// setup() runs create, start and resume, so the list exists before the first tap.
		return Robolectric.buildActivity(WeShopPayActivity.class, intent).setup();
	}

	private static void tap(Activity activity, int row) {
		ListView list = (ListView) activity.findViewById(R.id.list);
		// Clicking a freshly built row view only works because the adapter puts a click listener
		// on each row. An OnItemClickListener on the list would not fire this way.
		list.getAdapter().getView(row, null, list).performClick();
	}

	private static String message() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Returns an empty string unless the latest dialog is an AlertDialog that is still
		// showing. This keeps a dismissed alert from matching, so waitForMessage keeps polling.
		return dialog instanceof AlertDialog && dialog.isShowing() ? String.valueOf(shadowOf((AlertDialog) dialog).getMessage()) : "";
	}

	private static void waitForMessage(Activity activity, int id) throws Exception {
		// Polls until the latest showing alert carries exactly the resource's text.
		waitFor(() -> message().equals(activity.getString(id)));
	}

	private static void press(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		// Idling the main looper runs the work the button click posts, such as the dismiss and the
		// next step, before the test looks again.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private static void installPlugin(Activity activity) {
		// Registers the package com.hxcr.umspay. The pay screen takes this as the UMS plug-in
		// being installed, so the next tap starts the plug-in instead of offering a download.
		PackageInfo plugin = new PackageInfo();
		plugin.packageName = "com.hxcr.umspay";
		shadowOf(activity.getPackageManager()).installPackage(plugin);
	}

	@Test
	public void payScreenListsTheMethodsAndEachAnswersUnpaid() throws Exception {
		WeShopPayActivity pay = payScreen(9001, "1", "2", "5").get();
		String text = screenText(pay);
		assertTrue(text, text.contains("Alipay\nUnionPay\nUMS pay plug-in"));
		tap(pay, 0);
		waitForMessage(pay, R.string.alpay_error_6001);
		tap(pay, 1);
		waitForMessage(pay, R.string.weixin_err);
		// no UMS plug-in: download it with progress, then the installer opens
		tap(pay, 2);
		// With no plug-in installed, the first alert offers the download. Its positive button
		// starts the download under a ProgressDialog.
		waitForMessage(pay, R.string.loaddingPlugin);
		press(DialogInterface.BUTTON_POSITIVE);
		// Captured right after the press, so the same dialog can be checked for progress 100 and
		// the end message once the installer has started.
		ProgressDialog download = (ProgressDialog) ShadowDialog.getLatestDialog();
		waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
		Intent install = shadowOf(pay).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The installer gets the APK MIME type and the path of the downloaded file. The file's
		// size matches the 8192 bytes served at pluginUrl.
		assertEquals(8192, new File(install.getData().getPath()).length());
		assertEquals(100, download.getProgress());
		assertEquals(pay.getString(R.string.download_end), shadowOf(download).getMessage());
		// The progress dialog closes when the download finishes successfully.
		assertTrue(!download.isShowing());
		// installed: the plug-in gets the order's fields
		installPlugin(pay);
		tap(pay, 2);
		waitForStartForResult(pay);
		// The plug-in is started for a result with an xml extra joined by "|": "UMS", the order
		// id, the order's mobile number and the amount, 7.00 for order 9001.
		assertEquals("UMS|9001|13800000001|7.00", shadowOf(pay).getNextStartedActivityForResult().intent.getStringExtra("xml"));
		// leaving unpaid opens the finish screen with buyok=false
		pay.findViewById(R.id.pay_back).performClick();
		// Back asks for confirmation first. Yes then starts the finish screen (action type 200003)
		// with buyok false and finishes the pay screen.
		waitForMessage(pay, R.string.pay_exit_confirm);
		press(DialogInterface.BUTTON_POSITIVE);
		Intent finish = shadowOf(pay).getNextStartedActivityForResult().intent;
		assertEquals(200003, ((ActionItem) finish.getSerializableExtra("ActionItem")).actionType);
		assertEquals(false, finish.getBooleanExtra("buyok", true));
		assertTrue(pay.isFinishing());
	}

	@Test
	public void aPluginDownloadThatFailsIsNotInstalled() throws Exception {
		// an address that serves no file
		AppConfig.pluginUrl = server.url() + "/umspaysh/upload/none.apk";
		// The list holds only the plug-in method, so it is row 0.
		WeShopPayActivity pay = payScreen(9001, "5").get();
		tap(pay, 0);
		waitForMessage(pay, R.string.loaddingPlugin);
		press(DialogInterface.BUTTON_POSITIVE);
		ProgressDialog download = (ProgressDialog) ShadowDialog.getLatestDialog();
		// On a failed download the progress dialog stays up showing load_failed, and no installer
		// is started.
		waitFor(() -> pay.getString(R.string.load_failed).equals(String.valueOf(shadowOf(download).getMessage())));
		assertEquals(null, shadowOf(pay).getNextStartedActivity());
		// the user can close it
		download.onBackPressed();
		assertTrue(!download.isShowing());
	}

	/** URL pay, back to the screen, "did you pay?": paid only once the server's order is. */
	private void urlPayAndCheck(ActivityController<WeShopPayActivity> screen) throws Exception {
		WeShopPayActivity pay = screen.get();
		tap(pay, 0);
		// Captured immediately, so the test can wait for this loading dialog to close.
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
		// the pay page's opening settles (its own loading and messages) before the return
		waitFor(() -> !loading.isShowing() && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
		// Method code 3 returns a pay-page URL for this order's TIDs, which the screen keeps in
		// its pay response and opens in the browser.
		assertEquals(server.url() + "/pay/PayPage.aspx?TIDs=9001&PayType=3", WeShopPayActivity.getPayResponse(pay).payInfo);
		// the pay page opens in the browser
		assertEquals(WeShopPayActivity.getPayResponse(pay).payInfo, shadowOf(pay).getNextStartedActivity().getDataString());
		// the browser, which sends no login, is shown what the orders come to
		String page = new String(new java.net.URL(WeShopPayActivity.getPayResponse(pay).payInfo).openStream().readAllBytes(), "UTF-8");
		// The page is fetched with no login token, yet it still shows the order total: 7.00 for
		// order 9001.
		assertTrue(page, page.contains("Orders 9001: 7.00 to pay"));
		// Pause then resume acts as the return from the browser. On resume the screen asks whether
		// the user paid.
		screen.pause().resume();
		waitForMessage(pay, R.string.pay_check_message);
	}

	@Test
	public void urlPayChecksWithTheServerWhetherTheOrderIsPaid() throws Exception {
		// The same screen runs two rounds. In the first, the order is unpaid, so yes only toasts
		// pay_unpaid and the screen stays open. In the second, the order is marked paid in the
		// store before yes, so the check passes and the screen finishes.
		ActivityController<WeShopPayActivity> screen = payScreen(9001, "3");
		WeShopPayActivity pay = screen.get();
		urlPayAndCheck(screen);
		press(DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> pay.getString(R.string.pay_unpaid).equals(ShadowToast.getTextOfLatestToast()));
		urlPayAndCheck(screen);
		server.store.find("Order", "Id", "9001").put("Paid", "1");
		press(DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> pay.isFinishing());
		Intent finish = shadowOf(pay).getNextStartedActivityForResult().intent;
		// A paid finish passes buyok true and the toUID from the intent, 1, to the finish screen.
		assertTrue(finish.getBooleanExtra("buyok", false));
		assertEquals(1L, finish.getLongExtra("toUID", 0));
	}

	@Test
	public void umsNeedsTheOrdersMobileNumber() throws Exception {
		// For order 9002 the tap stops at the str_mobile_no toast instead of starting the plug-in.
		// Order 9001's mobile number, by contrast, goes into the plug-in's xml.
		WeShopPayActivity pay = payScreen(9002, "5").get();
		installPlugin(pay);
		tap(pay, 0);
		waitFor(() -> pay.getString(R.string.str_mobile_no).equals(ShadowToast.getTextOfLatestToast()));
	}

	/** main, then the cart page from its menu. */
	private BaseActivity page() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.grid);
		// main fills its grid asynchronously, so tapping before the adapter exists would find no
		// item.
		waitFor(() -> grid.getAdapter() != null);
		CoreTest.tapHomeItem(home, "My cart");
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		// Robolectric only records activity starts, so the cart page is built by hand from main's
		// started intent.
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		// the started-for-result queue is the app's: main's plain start of this page is in it too
		while (shadowOf(home).getNextStartedActivityForResult() != null) {
		}
		return page;
	}

	/**
	 * Searches the view tree depth-first in child order and returns the first ListView found, or
	 * null. On the cart page that first list is the slide menu.
	 */
	private static ListView firstList(android.view.View view) {
		if (view instanceof ListView) {
			return (ListView) view;
		}
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			ListView found = firstList(((android.view.ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The paid action's screen, opened from the cart page's slide menu. */
	private PaylistActivity paylist() throws Exception {
		BaseActivity page = page();
		ListView menu = firstList(page.getWindow().getDecorView());
		// Clicks every menu row with action type 291. If none matches, nothing is started and the
		// read below fails on a null result.
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			if (((ActionItem) menu.getAdapter().getItem(i)).actionType == 291) {
				menu.getAdapter().getView(i, null, menu).performClick();
			}
		}
		// The menu starts the paid action for a result, so its intent is taken from that queue.
		Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(PaylistActivity.class, intent).setup().get();
	}

	@Test
	public void paidActionFromTheSlideMenu() throws Exception {
		PaylistActivity paylist = paylist();
		// The action's title comes before the methods. Row 0 is Alipay and row 1 is UnionPay.
		assertTrue(screenText(paylist).contains("Support the shop\nAlipay\nUnionPay"));
		tap(paylist, 1);
		// UnionPay on this screen reports its missing plug-in rather than the UnionPay message the
		// pay screen shows.
		waitForMessage(paylist, R.string.unionpay_plugin_missing);
		tap(paylist, 0);
		waitForMessage(paylist, R.string.alpay_error_6001);
		PayProcessor.resultStatus = "9000";
		tap(paylist, 0);
		waitFor(() -> paylist.isFinishing());
		// With status 9000, Alipay finishes the paid-action screen with result code 3.
		assertEquals(3, shadowOf(paylist).getResultCode());
	}

	@Test
	public void paymentRequestsThatFailCloseTheLoadingAndSaySo() throws Exception {
		PaylistActivity paylist = paylist();
		WeShopPayActivity pay = payScreen(9001, "3").get();
		// Both screens are opened before the server stops, so only their payment requests fail.
		server.stop();
		tap(pay, 0);
		// Taken right after the tap, so this is the loading dialog of this request.
		Dialog loading = ShadowDialog.getLatestDialog();
		waitFor(() -> pay.getString(R.string.time_out).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!loading.isShowing());
		// The paid-action screen answers the same failure with paying_error instead of time_out,
		// and it also closes its loading dialog.
		tap(paylist, 1);
		Dialog paylistLoading = ShadowDialog.getLatestDialog();
		waitFor(() -> paylist.getString(R.string.paying_error).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!paylistLoading.isShowing());
	}

	@Test
	public void orderActionOpensThePayScreenForAResult() throws Exception {
		BaseActivity page = page();
		// Action type 290 carries the order id in ActionParam and two method codes. Codes 1 and 4
		// show as Alipay and UnionPay web payment.
		ActionItem action = new ActionItem(XmlNode.parse("<Action><ActionType>290</ActionType><ActionParam>TID=9001</ActionParam>"
				+ "<PayTypeList><PayType>1</PayType><PayType>4</PayType></PayTypeList></Action>"));
		NavigationHelper.open(page, action, null);
		// NavigationHelper starts the pay screen for a result, with TID parsed from "TID=9001".
		waitForStartForResult(page);
		Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
		assertEquals(9001, intent.getLongExtra("TID", 0));
		WeShopPayActivity pay = Robolectric.buildActivity(WeShopPayActivity.class, intent).setup().get();
		assertTrue(screenText(pay).contains("Alipay\nUnionPay web payment"));
		// paid through the plug-in: the opener hears 60235 and the finish screen says bought
		PayProcessor.resultStatus = "9000";
		tap(pay, 0);
		waitFor(() -> pay.isFinishing());
		assertEquals(60235, shadowOf(pay).getResultCode());
		assertTrue(shadowOf(pay).getNextStartedActivityForResult().intent.getBooleanExtra("buyok", false));
	}
}
