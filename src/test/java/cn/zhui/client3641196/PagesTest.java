/*
 * Checks module pages opened from the home grid or through NavigationHelper, and the options list
 * of OptionListActivity. openPage builds a page from an intent and idles the main looper, so work
 * the page posts during setup is done before any assertion. dialogAfter waits for an AlertDialog
 * other than the one passed in, skipping progress dialogs. Each step hands over the dialog it last
 * saw, so the next step waits for a fresh dialog rather than re-reading the old one. Server-side
 * failures are produced by clearing store tables or calling server.stop before the step that
 * should fail.
 */
package cn.zhui.client3641196;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.NavigationHelper;

/** Module pages and the options menu. */
public class PagesTest extends AppTest {

	private BaseActivity openPage(Intent intent) throws Exception {
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return page;
	}

	private static AlertDialog dialogAfter(AlertDialog before) throws Exception {
		// Passing null accepts any dialog; ProgressDialog is excluded because a loading dialog can
		// appear before the result dialog the caller wants.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void modulePageShowsItsHtmlAndFollowsItsLinks() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.grid);
		waitFor(() -> grid.getAdapter() != null);
		CoreTest.tapHomeItem(home, "About");
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		BaseActivity page = openPage(shadowOf(home).getNextStartedActivity());
		WebView web = FormsTest.find(page.getWindow().getDecorView(), WebView.class).get(0);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("About the shop"));
		WebViewClient client = shadowOf(web).getWebViewClient();
		// The test reports the page as finished itself, then drives the client's URL handling
		// directly.
		client.onPageFinished(web, "");
		// an action link runs its action, a group link lists the group's actions
		assertTrue(client.shouldOverrideUrlLoading(web, "action:ActionType=10&ActionId=1&Name=Feedback"));
		waitFor(() -> shadowOf(page).peekNextStartedActivityForResult().intent.hasExtra("ApiFormShowList"));
		assertEquals(60234, shadowOf(page).getNextStartedActivityForResult().requestCode);
		// An actiongroup: URL shows a list dialog of the group's actions, with My cart as its
		// second item.
		client.shouldOverrideUrlLoading(web, "actiongroup:1");
		AlertDialog group = dialogAfter(null);
		assertEquals("My cart", shadowOf(group).getItems()[1]);
		// A mail URL is handed to an ACTION_VIEW intent, while a plain http URL returns false and
		// is left for the WebView to load.
		assertTrue(client.shouldOverrideUrlLoading(web, "mailto:shop@example.com"));
		assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
		assertFalse(client.shouldOverrideUrlLoading(web, "http://example.com/"));
		// a download asks first
		shadowOf(web).getDownloadListener().onDownloadStart("http://example.com/a.apk", "", "", "", 1);
		AlertDialog download = dialogAfter(group);
		download.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("http://example.com/a.apk", shadowOf(page).getNextStartedActivity().getDataString());
		// the slide menu's refresh loads it again; a failure offers retry, an exception retry or exit
		server.store.rows("Page").clear();
		ListView menu = FormsTest.all(page.getWindow().getDecorView(), ListView.class).get(0);
		// The slide menu is the first ListView in the window, and its row 1 is refresh.
		menu.getAdapter().getView(1, null, menu).performClick();
		AlertDialog failed = dialogAfter(download);
		assertEquals("No such page.", shadowOf(failed).getTitle());
		assertEquals("Retry", shadowOf(failed).getItems()[0]);
		server.stop();
		// The server is stopped before Retry, so the retry raises an error dialog whose negative
		// button finishes the page.
		shadowOf(failed).clickOnItem(0);
		AlertDialog error = dialogAfter(failed);
		error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(page.isFinishing());
	}

	@Test
	public void nativeModulePageShowsTextOnItsBackground() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		ActionItem item = new ActionItem();
		// Action type 11 opens a native module page named by requestUrl.
		item.actionType = 11;
		item.requestUrl = "welcome";
		NavigationHelper.open(home, item, null);
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		BaseActivity page = openPage(shadowOf(home).getNextStartedActivity());
		assertTrue(screenText(page).contains("Welcome to the shop."));
		View content = FormsTest.find(page.getWindow().getDecorView(), cn.zhui.client3641196.view.FrontPageView.class).get(0);
		// The container starts with a plain ColorDrawable background, which is replaced once the
		// page's own background has loaded.
		waitFor(() -> !(((View) content.getParent()).getBackground() instanceof ColorDrawable));
		// an unknown page is the server's message
		item.requestUrl = "nothing";
		NavigationHelper.open(home, item, null);
		// Opening a page name the server does not know shows its message in a dialog.
		assertEquals("No such page.", shadowOf(dialogAfter(null)).getMessage());
	}

	private OptionListActivity options(boolean hideAccount) {
		// HideAccount true removes one row from the list, 6 rows instead of 7.
		Intent intent = new Intent().putExtra("isFromUserInfo", true).putExtra("HideAccount", hideAccount);
		return Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
	}

	private static void click(OptionListActivity activity, int row) {
		// Builds the row's view from the adapter and clicks it, without laying out the list.
		activity.optionListView.getAdapter().getView(row, null, activity.optionListView).performClick();
	}

	@Test
	public void optionsCheckForUpdatesAndLogOut() throws Exception {
		assertEquals(6, options(true).optionListView.getAdapter().getCount());
		OptionListActivity activity = options(false);
		assertEquals(7, activity.optionListView.getAdapter().getCount());
		// Row 3 checks for updates: its dialog shows the latest version and package size, and with
		// the Release table empty a toast appears instead.
		click(activity, 3);
		AlertDialog update = dialogAfter(null);
		String message = shadowOf(update).getMessage().toString();
		assertTrue(message, message.contains("Latest version：1.2") && message.contains("Package size：3.4 MB"));
		server.store.rows("Release").clear();
		click(activity, 3);
		waitFor(() -> "No release information.".equals(ShadowToast.getTextOfLatestToast()));
		// logout without a login fails; with one it ends it on the server
		click(activity, 6);
		AlertDialog confirm = dialogAfter(update);
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "Logout failed.".equals(ShadowToast.getTextOfLatestToast()));
		server.store.tokens.put("t1", "1");
		AppConfig.loginToken = "t1";
		// Registering the token in the store, setting it in AppConfig and setting the logged-in
		// flag make the next logout succeed.
		MyApplication.isLoggedIn = true;
		click(activity, 6);
		dialogAfter(confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> activity.isFinishing());
		assertFalse(server.store.tokens.containsKey("t1"));
		assertFalse(MyApplication.isLoggedIn);
		// A successful logout removes the token on the server, clears the flag and finishes with
		// result code 10099, echoing isFromUserInfo in the result intent.
		assertEquals(10099, shadowOf(activity).getResultCode());
		assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isFromUserInfo", false));
		assertEquals("You have logged out.", ShadowToast.getTextOfLatestToast());
		// the feedback row opens the action form
		click(activity, 5);
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertTrue(shadowOf(activity).getNextStartedActivity().hasExtra("ApiFormShowList"));
		// a logout that cannot reach the server fails too
		OptionListActivity offline = options(false);
		// The activity is built before the server stops, so only the logout request fails, after
		// which its progress dialog must be closed.
		server.stop();
		click(offline, 6);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "Logout failed.".equals(ShadowToast.getTextOfLatestToast()) && !OptionListActivity.getProgressDialog(offline).isShowing());
	}
}
