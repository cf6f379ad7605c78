/*
 * Drives the item detail page in Robolectric against the test server's store. openItem opens the
 * page from the home grid and saves its view in the page field, which expand and
 * WeShopDetailPageView's static getters then read. Each test clicks the page's controls and uses
 * waitFor to let the main looper run until the page's asynchronous requests settle. It then checks
 * the widgets and the rows the server's store now holds. logIn makes the app's later requests
 * count as user 1's, and a test can call it before or after opening the page.
 */
package cn.zhui.client3641196;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import cn.zhui.client3641196.component.MyBorderTextView;
import cn.zhui.client3641196.view.WeShopDetailPageView;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.NavigationHelper;

/** The item detail page, its cart, buy now, collect and shop links, and comments. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
public class ItemDetailTest extends AppTest {
	/**
	 * Controller for the home activity, kept so that a test can pause and resume home later and
	 * check that it reloads the cart count.
	 */
	private ActivityController<main> home;
	/**
	 * The detail view of the current host. Tests reassign it when a refresh replaces the view,
	 * because the static getters read whichever view they are given.
	 */
	private WeShopDetailPageView page;

	/**
	 * Registers token t1 for user 1 in the server's store, then gives the app the same token and
	 * the logged-in flag, so the server accepts the app's next requests as user 1.
	 */
	private void logIn() {
		server.store.tokens.put("t1", "1");
		AppConfig.loginToken = "t1";
		MyApplication.isLoggedIn = true;
	}

	/** Opens the item from the home menu and gives the page host it started. */
	private BaseActivity openItem() throws Exception {
		// setup takes home through create, start and resume. The grid adapter is only set once
		// home's data has arrived, so the loop below must wait for it.
		home = Robolectric.buildActivity(main.class).setup();
		GridView grid = (GridView) home.get().findViewById(R.id.grid);
		waitFor(() -> grid.getAdapter() != null);
		// Clicks each grid entry whose action type is 220. The intent this starts is read back
		// from home's shadow afterwards.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((ActionItem) grid.getAdapter().getItem(i)).actionType == 220) {
				grid.getAdapter().getView(i, null, grid).performClick();
			}
		}
		waitFor(() -> shadowOf(home.get()).peekNextStartedActivity() != null);
		// Robolectric only records a started activity, so the test replays the recorded intent
		// into a new BaseActivity here to get a running page.
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
		// Pops one pending start-for-result from the new host, so later checks on that queue see
		// only the starts the test itself causes.
		shadowOf(activity).getNextStartedActivityForResult();
		// detail_name sits two levels below the detail view, so its grandparent is the
		// WeShopDetailPageView.
		page = (WeShopDetailPageView) activity.findViewById(R.id.detail_name).getParent().getParent();
		return activity;
	}

	/**
	 * Clicks a button that opens the spec panel, then waits until the page reports it is both
	 * expanded and no longer animating, so the spec buttons can be clicked.
	 */
	private void expand(int buttonId) throws Exception {
		page.findViewById(buttonId).performClick();
		waitFor(() -> !WeShopDetailPageView.isCollapsed(page) && !WeShopDetailPageView.isAnimating(page));
	}

	/**
	 * Depth-first search that returns the first BaseMenuBar in the tree, or null. A view that is
	 * not a ViewGroup fails the loop's instanceof check at once.
	 */
	private static View menuBar(View view) {
		if (view instanceof cn.zhui.client3641196.view.BaseMenuBar) {
			return view;
		}
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			View found = menuBar(((android.view.ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The live threads of plain thread pools (named "pool-..."). */
	private static long poolThreads() {
		// Counts threads across the whole JVM by name prefix. Threads from the Executors default
		// thread factory are named "pool-N-thread-M".
		return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().startsWith("pool-")).count();
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/**
	 * The ActionItem of the page an action opened, or null while its type code has no route yet
	 * (another area's page) and the unsupported-action message shows instead.
	 */
	private static ActionItem opened(BaseActivity activity, View clicked) throws Exception {
		// Remembers the latest dialog before the click, so that an unsupported-action dialog left
		// over from an earlier call is not mistaken for this click's.
		Dialog before = ShadowDialog.getLatestDialog();
		clicked.performClick();
		String unsupported = activity.getString(R.string.unsupported_action);
		// && binds tighter than ||, so the three dialog checks form one branch. The wait ends once
		// a start-for-result is queued, or once a new AlertDialog shows the unsupported-action
		// text.
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null || ShadowDialog.getLatestDialog() != before
				&& ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& unsupported.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
		// peek tests the queue and get pops the start, so the next call to opened begins with that
		// queue empty.
		Intent intent = shadowOf(activity).peekNextStartedActivityForResult() == null ? null : shadowOf(activity).getNextStartedActivityForResult().intent;
		return intent == null ? null : (ActionItem) intent.getSerializableExtra("ActionItem");
	}

	@Test
	public void itemShowsGallerySpecsAndPriceAndSpecsChooseStockPriceAndSku() throws Exception {
		BaseActivity activity = openItem();
		String screen = screenText(activity);
		assertTrue(screen, screen.contains("Tea cup") && screen.contains("¥12.50") && screen.contains("Lovely glaze."));
		// The gallery adapter holds three pictures.
		assertEquals(3, WeShopDetailPageView.getGallery(page).getAdapter().getCount());
		expand(R.id.detail_arrow);
		assertEquals(View.VISIBLE, WeShopDetailPageView.getExpandView(page).getVisibility());
		MyBorderTextView[] primary = WeShopDetailPageView.getPrimaryButtons(page);
		MyBorderTextView[] secondary = WeShopDetailPageView.getSecondaryButtons(page);
		// Picks the second first-level spec. The third second-level button is then disabled
		// because no SKU combines those two specs.
		primary[1].performClick();
		assertFalse("Blue comes in no L", secondary[2].isEnabled());
		// Completing the pair selects SKU 3015, which has a stock of 1 and a price of 13.00
		// instead of the item's 12.50.
		secondary[1].performClick();
		assertEquals("Stock: 1", text(WeShopDetailPageView.getStockText(page)));
		assertEquals("¥13.00", text(WeShopDetailPageView.getTotalPriceText(page)));
		assertEquals(3015L, WeShopDetailPageView.getSkuId(page));
		// Clicking the same second-level spec again deselects it. The price falls back to the
		// item's base price, and the SKU id becomes -1 because no full combination is chosen.
		secondary[1].performClick();
		assertEquals("¥12.50", text(WeShopDetailPageView.getTotalPriceText(page)));
		assertEquals(-1L, WeShopDetailPageView.getSkuId(page));
		// The arrow toggles the panel: this second click collapses it, and the panel ends
		// INVISIBLE rather than GONE.
		page.findViewById(R.id.detail_arrow).performClick();
		waitFor(() -> WeShopDetailPageView.isCollapsed(page) && !WeShopDetailPageView.isAnimating(page));
		assertEquals(View.INVISIBLE, WeShopDetailPageView.getExpandView(page).getVisibility());
		// the gallery moves on by itself
		waitFor(() -> WeShopDetailPageView.getGallery(page).getSelectedItemPosition() == 1);
	}

	@Test
	public void addToCartRaisesTheBadgeToTheServersCountWhichHomeThenShows() throws Exception {
		BaseActivity activity = openItem();
		TextView badge = WeShopDetailPageView.getCartCountView(page);
		// The badge first shows the cart count of 2 reported by the server.
		waitFor(() -> "2".equals(text(badge)));
		expand(R.id.detail_add);
		// The first spec at each level gives SKU 3011. Adding 2 of it takes the badge from 2 to 4.
		WeShopDetailPageView.getPrimaryButtons(page)[0].performClick();
		WeShopDetailPageView.getSecondaryButtons(page)[0].performClick();
		WeShopDetailPageView.getQuantityView(page).setCount(2);
		page.findViewById(R.id.detail_add).performClick();
		waitFor(() -> "4".equals(text(badge)));
		assertEquals(activity.getString(R.string.add_cart_success), ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, badge.getVisibility());
		// The store holds a cart line for SKU 3011 whose Count is the quantity that was set.
		List<Map<String, String>> lines = server.store.where("Cart", "SkuId", "3011");
		assertEquals("2", lines.get(0).get("Count"));
		// back home, the cart's cell shows what the server reports
		MyApplication.cartCount = 0;
		home.pause().resume();
		waitFor(() -> MyApplication.cartCount == 4);
		GridView grid = (GridView) home.get().findViewById(R.id.grid);
		// Cell 0 of home's grid carries the cart count.
		assertEquals("4", text(grid.getAdapter().getView(0, null, grid).findViewById(R.id.count)));
		// the cart button opens the cart
		page.findViewById(R.id.detail_cart).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		// The cart opens with a plain start rather than a start for result, and carries the
		// ShopCartListInfo extra.
		assertTrue(shadowOf(activity).getNextStartedActivity().hasExtra("ShopCartListInfo"));
	}

	@Test
	public void cartAddFailuresToastTheirMessage() throws Exception {
		openItem();
		expand(R.id.detail_add);
		// No specs are chosen yet, so the page answers with a toast.
		page.findViewById(R.id.detail_add).performClick();
		waitFor(() -> "Please choose the item's specs first.".equals(ShadowToast.getTextOfLatestToast()));
		// With the server stopped, the next add must toast some other message and must not leave
		// the loading dialog open.
		server.stop();
		page.findViewById(R.id.detail_add).performClick();
		waitFor(() -> !"Please choose the item's specs first.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(WeShopDetailPageView.getLoadingDialog(page).isShowing());
	}

	@Test
	public void buyNowOpensTheOrderWithSkuAndCountOnlyWhenLoggedIn() throws Exception {
		BaseActivity activity = openItem();
		expand(R.id.detail_buy);
		WeShopDetailPageView.getPrimaryButtons(page)[0].performClick();
		// The first first-level spec with the third second-level spec gives SKU 3013, as the order
		// parameters below confirm.
		WeShopDetailPageView.getSecondaryButtons(page)[2].performClick();
		WeShopDetailPageView.getQuantityView(page).setCount(2);
		Dialog before = ShadowDialog.getLatestDialog();
		page.findViewById(R.id.detail_buy).performClick();
		// As a guest, the click runs to completion without showing a new dialog or queuing a
		// start.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(before, ShadowDialog.getLatestDialog());
		assertNull(shadowOf(activity).peekNextStartedActivityForResult());
		logIn();
		// Once logged in, the same click opens the order. If the order's type has no route, opened
		// returns null and the order checks are skipped.
		ActionItem order = opened(activity, page.findViewById(R.id.detail_buy));
		if (order != null) {
			assertEquals(230, order.actionType);
			assertEquals("ItemID=301&SkuID=3013&BuyCount=2", order.actionParam);
		}
	}

	@Test
	public void collectCancelCollectAndShopLinks() throws Exception {
		logIn();
		BaseActivity activity = openItem();
		TextView collect = WeShopDetailPageView.getCollectButton(page);
		assertEquals("Collect", text(collect));
		collect.performClick();
		waitFor(() -> "Collected".equals(text(collect)));
		assertEquals("Collected.", ShadowToast.getTextOfLatestToast());
		// The store already held one favourite for item 301, so collecting brings the count to two
		// and cancelling leaves one.
		assertEquals(2, server.store.where("Favorite", "ItemId", "301").size());
		// the slide menu's refresh reloads the page from the server, leaving no idle pool behind
		WeShopDetailPageView first = page;
		// Pool threads are counted before the refresh. An equal count afterwards means the
		// refresh's pool threads have ended.
		long pools = poolThreads();
		// The slide menu list is the menu bar's first child. Clicking its row 1 reloads the page.
		ListView menu = (ListView) ((android.view.ViewGroup) menuBar(activity.getWindow().getDecorView())).getChildAt(0);
		menu.getAdapter().getView(1, null, menu).performClick();
		// The wait ends when the host shows a new detail view, distinct from first.
		waitFor(() -> activity.findViewById(R.id.detail_name) != null && activity.findViewById(R.id.detail_name).getParent().getParent() != first);
		assertEquals(pools, poolThreads());
		page = (WeShopDetailPageView) activity.findViewById(R.id.detail_name).getParent().getParent();
		assertEquals(2, ((GridView) page.findViewById(R.id.detail_panel2)).getAdapter().getCount());
		TextView collected = WeShopDetailPageView.getCollectButton(page);
		assertEquals("Collected", text(collected));
		collected.performClick();
		waitFor(() -> "Collect".equals(text(collected)));
		assertEquals(1, server.store.where("Favorite", "ItemId", "301").size());
		// the shop tab: pictures, related items, the owner's and the shop's pages
		page.findViewById(R.id.detail_tab1).performClick();
		String screen = screenText(activity);
		assertTrue(screen, screen.contains("Blue Kiln") && screen.contains("Tea pot") && !screen.contains("Lovely glaze."));
		page.findViewById(R.id.detail_shop_pictures).performClick();
		// The pictures page opens with a plain start. Any start-for-result queued at the same time
		// is popped too, so waitForStartForResult below sees only the related item's.
		Intent pictures = shadowOf(activity).getNextStartedActivity();
		shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(200002, ((ActionItem) pictures.getSerializableExtra("ActionItem")).actionType);
		assertEquals(2, ((List) pictures.getSerializableExtra("Pictures")).size());
		page.findViewById(R.id.detail_related0).performClick();
		waitForStartForResult(activity);
		// The related item passes its ItemDetail under WeShopItemInfo, and name identifies it.
		assertEquals("Tea pot", ((unnamed.ItemDetail) shadowOf(activity).getNextStartedActivityForResult().intent.getSerializableExtra("WeShopItemInfo")).name);
		ActionItem owner = opened(activity, page.findViewById(R.id.detail_shop_owner));
		// null means the owner's page has no route yet. Otherwise the action must carry type
		// 200009 and the shop's uid.
		assertTrue(owner == null || owner.actionType == 200009 && owner.actionParam.contains("hpUid=31"));
		ActionItem shop = opened(activity, page.findViewById(R.id.detail_shop_name));
		assertTrue(shop == null || shop.actionType == 200010 && shop.actionParam.contains("shopId=31"));
		// share opens the item's share page, which offers to mail it
		page.findViewById(R.id.detail_share).performClick();
		waitForStartForResult(activity);
		BaseActivity share = Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
		// The share page's first WebView is read for the HTML it last loaded, and the test checks
		// its text and its mailto link.
		String html = shadowOf(FormsTest.find(share.getWindow().getDecorView(), android.webkit.WebView.class).get(0)).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("Tea cup for ¥") && html.contains("href=\"mailto:"));
		// my orders, filtered as the item page's link says
		page.findViewById(R.id.detail_my_orders).performClick();
		waitForStartForResult(activity);
		assertEquals("FilterType=3", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("ActionParam"));
	}

	@Test
	public void commentsPostReplyAndDeleteOwn() throws Exception {
		logIn();
		openItem();
		ListView list = WeShopDetailPageView.getCommentListView(page);
		// The item starts with two comments. Row 1 is Ann's, which is not this user's, so its
		// delete button is GONE.
		assertEquals(2, list.getAdapter().getCount());
		// reply to Ann: the box begins "@Ann:"
		View annRow = list.getAdapter().getView(1, null, list);
		assertEquals(View.GONE, annRow.findViewById(R.id.comment_delete).getVisibility());
		// Tapping the author's picture prefills the reply box with "@Ann:". The reply is stored
		// with ReplyId 3101, Ann's comment, and the box is cleared after sending.
		annRow.findViewById(R.id.picture_icon).performClick();
		assertEquals("@Ann:", text(WeShopDetailPageView.getReplyInput(page)));
		WeShopDetailPageView.getReplyInput(page).append(" Yes, it does.");
		page.findViewById(R.id.detail_comment_send).performClick();
		waitFor(() -> list.getAdapter().getCount() == 3);
		assertEquals("", text(WeShopDetailPageView.getReplyInput(page)));
		assertEquals("3101", server.store.find("Comment", "Content", "@Ann: Yes, it does.").get("ReplyId"));
		// a new comment keeps the three newest
		WeShopDetailPageView.getReplyInput(page).setText("Bought two.");
		page.findViewById(R.id.detail_comment_send).performClick();
		waitFor(() -> text(list.getAdapter().getView(0, null, list).findViewById(R.id.comment_content)).equals("Bought two."));
		assertEquals(3, list.getAdapter().getCount());
		// deleting one's own fades it out; the last one gone shows the empty text
		for (int left = 3; left > 0; left--) {
			final int count = left - 1;
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			list.getChildAt(0).findViewById(R.id.comment_delete).performClick();
			waitFor(() -> {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
				return list.getAdapter().getCount() == count;
			});
		}
		assertEquals(1, server.store.where("Comment", "TargetId", "301").size());
		assertEquals(View.VISIBLE, WeShopDetailPageView.getEmptyCommentView(page).getVisibility());
		assertEquals("No comments yet.", text(WeShopDetailPageView.getEmptyCommentText(page)));
	}

	@Test
	public void detailFailuresShowTheServersMessage() throws Exception {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// The server knows no item 999, so opening it must show the server's message in an
		// AlertDialog.
		ActionItem missing = new ActionItem();
		missing.actionType = 220;
		missing.actionParam = "ItemID=999";
		NavigationHelper.open(activity, missing, null);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && "This item is not on sale."
				.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
		openItem();
		// a guest may not comment
		WeShopDetailPageView.getReplyInput(page).setText("Nice");
		page.findViewById(R.id.detail_comment_send).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && "Please log in to comment."
				.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
		assertEquals(2, server.store.where("Comment", "TargetId", "301").size());
		// a comment already gone stays listed, with the server's message
		logIn();
		ListView list = WeShopDetailPageView.getCommentListView(page);
		// Row 0 is the user's own comment, 3102. Removing its row from the store first makes the
		// delete fail on the server, and the list keeps both rows.
		View own = list.getAdapter().getView(0, null, list);
		server.store.rows("Comment").remove(server.store.find("Comment", "Id", "3102"));
		own.findViewById(R.id.comment_delete).performClick();
		waitFor(() -> "This comment is gone.".equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
		assertEquals(2, list.getAdapter().getCount());
	}
}
