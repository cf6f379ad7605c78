/*
 * Exercises the member centre and the personal page against the test server's store. The helpers
 * start home, then open a page either by tapping its home entry or through NavigationHelper with a
 * built ActionItem, and replay the started intent into a BaseActivity. Tests seed store rows for
 * orders, posts, items and follows, wait for loads, and compare screenText's newline-joined output
 * with expected labels and counts. pull simulates a drag on the page for pull-to-refresh.
 */
package cn.zhui.client3641196;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;
import stubserver.Store;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.NavigationHelper;

/** The member centre and the personal page, on a phone-sized screen. */
@Config(qualifiers = "w360dp-h760dp")
public class MemberTest extends AppTest {

	/**
	 * Registers token t1 for user 1 in the store and hands it to the app. A test without it sees
	 * the login request instead, as the guest test shows.
	 */
	private void logIn() {
		server.store.tokens.put("t1", "1");
		AppConfig.loginToken = "t1";
	}

	/**
	 * The grid adapter appears only after home's data has loaded, so returning earlier would let a
	 * tap find no entries.
	 */
	private main startMain() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.grid);
		waitFor(() -> grid.getAdapter() != null);
		return home;
	}

	/** A message dialog (not the loading one) has been shown. */
	private static boolean messageShown() {
		// Skips ProgressDialog, so the loading dialog shown during a request is not taken for the
		// request's outcome.
		return ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
	}

	private BaseActivity openMemberCentre() throws Exception {
		main home = startMain();
		GridView grid = (GridView) home.findViewById(R.id.grid);
		CoreTest.tapHomeItem(home, "Member centre");
		// Waits for either a started page or a message. With no start the helper returns null,
		// which is the guest case.
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null || messageShown());
		Intent intent = shadowOf(home).getNextStartedActivity();
		return intent == null ? null : Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private void addOrder(String user, String state) {
		server.store.insert("Order", Store.row("UserId", user, "State", state));
	}

	@Test
	public void memberCentreShowsOrderCountsOpensCardsAndReloadsOnReturn() throws Exception {
		// User 1 gets two orders in state 3 and one in state 5. User 91's order must not be
		// counted.
		logIn();
		addOrder("1", "3");
		addOrder("1", "3");
		addOrder("1", "5");
		addOrder("91", "4");
		BaseActivity page = openMemberCentre();
		// The second child of the first filter cell, which holds the first filter's count.
		View payBadge = ((ViewGroup) ((ViewGroup) page.findViewById(R.id.uc_filters)).getChildAt(0)).getChildAt(1);
		waitFor(() -> page.findViewById(R.id.uc_loading).getVisibility() == View.GONE);
		String text = screenText(page);
		long toPay = server.store.where("Order", "UserId", "1").stream().filter(row -> "3".equals(row.get("State"))).count();
		// Each count follows its label on the next line. A label with no orders, such as To ship
		// here, is followed directly by the next label.
		assertTrue(text, text.contains("demo\n") && text.contains("To pay\n" + toPay + "\nTo ship\nTo receive\n1\nTo review\nRefunds\n"));
		assertTrue(text, text.contains("2 items in Green Grocer") && text.contains("Winter sale at Lily's Bakery") && text.contains("Apple"));
		// a filter opens my orders with it, and its return reloads the counts
		((ViewGroup) page.findViewById(R.id.uc_filters)).getChildAt(1).performClick();
		// a card's entry opens its action: the section's second entry is the cart
		page.findViewById(R.id.uc_section2).performClick();
		// Pops starts until one carries ShopCartListInfo, giving up after 10 s. Earlier starts
		// queued by the filter click are skipped this way.
		Intent cart = null;
		long end = System.currentTimeMillis() + 10000;
		while (cart == null && System.currentTimeMillis() < end) {
			waitForStartForResult(page);
			Intent next = shadowOf(page).getNextStartedActivityForResult().intent;
			cart = next.hasExtra("ShopCartListInfo") ? next : null;
		}
		assertEquals(250, ((ActionItem) cart.getSerializableExtra("ActionItem")).actionType);
		// A new order is added before the cart's cancelled result arrives. The page reloads on
		// return, so To ship then shows 1.
		addOrder("1", "4");
		shadowOf(page).receiveResult(cart, Activity.RESULT_CANCELED, null);
		waitFor(() -> screenText(page).contains("To ship\n1\n"));
		assertEquals(View.VISIBLE, payBadge.getVisibility());
	}

	private BaseActivity openPersonalPage(String uid) throws Exception {
		main home = startMain();
		ActionItem item = new ActionItem();
		item.actionType = 200009;
		// The parameter begins with "&" and names the page's owner by hpUid.
		item.actionParam = "&hpUid=" + uid;
		NavigationHelper.open(home, item, null);
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertTrue(intent.hasExtra("HomePage"));
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	@Test
	public void personalPageShowsItsTabsPageByPageAndFollows() throws Exception {
		logIn();
		// Adds 25 posts for user 91.
		for (int i = 0; i < 25; i++) {
			server.store.insert("Post", Store.row("UserId", "91", "Text", "Post " + i, "Images", "p" + i));
		}
		BaseActivity page = openPersonalPage("91");
		waitFor(() -> screenText(page).contains("Baking every morning"));
		String text = screenText(page);
		assertTrue(text, text.contains("lily\nBaking every morning\n12 Mill Lane\n13800000091\nFollowers 0\nFollow TA\n"));
		assertTrue(text, text.contains("Rye bread\nCroissant\nSeed roll\n"));
		ViewGroup tabs = (ViewGroup) page.findViewById(R.id.pc_tabs);
		ListView list = (ListView) page.findViewById(R.id.list);
		// posts: 20 a page; the end of the list loads the next
		tabs.getChildAt(2).performClick();
		// The posts tab loads 20 rows. Selecting the last row loads the next page, which brings
		// the count to 27 and sets isLastPage.
		waitFor(() -> list.getAdapter().getCount() == 20);
		list.setSelection(19);
		waitFor(() -> list.getAdapter().getCount() == 27);
		assertTrue(((cn.zhui.client3641196.component.PagedListView) list).isLastPage);
		// goods: only the post that shares an item
		tabs.getChildAt(3).performClick();
		// Of user 91's posts, only one shares an item, so the goods tab lists one row.
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertTrue(screenText(page).contains("Fresh rye out of the oven\nRye bread\n"));
		// photos: rows of two pictures, page 1 has every picture of its 20 posts
		tabs.getChildAt(1).performClick();
		waitFor(() -> list.getAdapter().getCount() == 11);
		// the end of the list loads every picture of the next page's posts: 7 + 3 more, 16 rows
		server.store.insert("Post", Store.row("UserId", "91", "Text", "Three pictures", "Images", "q1,q2,q3"));
		list.setSelection(10);
		waitFor(() -> list.getAdapter().getCount() == 16);
		// follow: the count and the button change, the server keeps it
		page.findViewById(R.id.pc_follow).performClick();
		waitFor(() -> screenText(page).contains("Followers 1\nFollowed\n"));
		// The follow is stored with user 1 as the follower of 91.
		assertEquals("1", server.store.find("Follow", "FollowUid", "91").get("UserId"));
		// an opened item marks the page for a reload on return, which shows the server's count
		tabs.getChildAt(0).performClick();
		waitFor(() -> list.getChildCount() > 0);
		// Opening the first row's left item flags the page. The result is then delivered straight
		// to the activity's listener, so the reload must show the follow row added meanwhile.
		list.getChildAt(0).findViewById(R.id.pc_left).performClick();
		server.store.insert("Follow", Store.row("UserId", "2", "FollowUid", "91"));
		page.activityResultListener.onActivityResult(60234, Activity.RESULT_CANCELED, null);
		waitFor(() -> screenText(page).contains("Followers 2\nFollowed\n"));
	}

	@Test
	public void personalPageTabsStopLoadingWhenTheServerRefuses() throws Exception {
		logIn();
		BaseActivity page = openPersonalPage("");
		waitFor(() -> screenText(page).contains("Pear") && screenText(page).contains("13800000001"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		WeShopPersonalCenterView view = FormsTest.find(page.getWindow().getDecorView(), WeShopPersonalCenterView.class).get(0);
		ViewGroup tabs = (ViewGroup) page.findViewById(R.id.pc_tabs);
		// the login has ended: each tab's load is refused and its loading dialog closes
		server.store.tokens.clear();
		pull((ViewGroup) tabs.getParent(), page.findViewById(R.id.list).getTop() + 5, 300, true);
		waitFor(() -> !WeShopPersonalCenterView.getProgressDialog(view).isShowing());
		for (int i = 1; i < 4; i++) {
			tabs.getChildAt(i).performClick();
			assertTrue(WeShopPersonalCenterView.getProgressDialog(view).isShowing());
			waitFor(() -> !WeShopPersonalCenterView.getProgressDialog(view).isShowing());
		}
	}

	private static void pull(ViewGroup root, int y, int distance, boolean hint) {
		// All events share one timestamp and x = 10. Only y changes, by half the distance and then
		// the full distance.
		long now = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
		// the first move past the slop turns the touch into the list's own; the list hears the next
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, y + distance / 2, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, y + distance, 0));
		// The hint is checked before the finger lifts, because lifting is what starts a refresh.
		assertEquals(hint, screenText((Activity) root.getContext()).contains("Release to refresh"));
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y + distance, 0));
	}

	@Test
	public void pullingThePageDownRefreshesTheTab() throws Exception {
		BaseActivity page = openPersonalPage("91");
		waitFor(() -> screenText(page).contains("Seed roll") && screenText(page).contains("Baking every morning"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// The new item for shop 91 is added after the first load, so it appears only once a
		// refresh fetches the tab again.
		server.store.insert("Item", Store.row("ShopId", "91", "Name", "Pretzel", "ImageUrl", ""));
		ViewGroup root = (ViewGroup) page.findViewById(R.id.pc_tabs).getParent();
		View list = page.findViewById(R.id.list);
		// a short pull only hides the hint; a long one shows it and, let go, refreshes the tab
		pull(root, list.getTop() + 5, 60, false);
		assertFalse(screenText(page).contains("Pretzel"));
		pull(root, list.getTop() + 5, 300, true);
		waitFor(() -> screenText(page).contains("Pretzel"));
	}

	@Test
	public void memberPagesAskAGuestToLogIn() throws Exception {
		// As a guest, no page starts, so the helper returns null and a message asks the user to
		// log in.
		assertEquals(null, openMemberCentre());
		assertEquals("Please log in first.", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		// Clears the latest dialog, so messageShown below waits for a new message rather than the
		// previous one.
		ShadowDialog.reset();
		main home = startMain();
		ActionItem mine = new ActionItem();
		// Type 200009 with no hpUid still asks a guest to log in.
		mine.actionType = 200009;
		NavigationHelper.open(home, mine, null);
		waitFor(() -> messageShown());
		assertEquals("Please log in first.", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
	}
}
