/*
 * Tests the logged-in user's coupon screens against the stub server. Before each test, a token is
 * mapped to user 1001 in the server's token table and set as the app's login token, and only then
 * is main built. Each test opens MyCouponActivity or a BaseActivity through a home cell. Helpers
 * render rows outside the list and flatten each row into its holder's class name plus its visible
 * texts, so assertions compare whole rows at once. The tests cover row kinds and paging, the
 * unpaged list and empty view, key redemption through dialogs, row reuse, accepting and declining
 * offers, and the coupon list page, including a guest's login prompt.
 */
package cn.zhui.client3641196;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3641196.view.MListView;
import stubserver.Store;
import unnamed.ActionItem;
import unnamed.AppConfig;

/** My coupons (rows, pages, open, redeem, accept and decline) and the coupon list page. */
public class CouponsTest extends AppTest {
	/**
	 * Set anew by logIn before each test. Every page here is opened by tapping one of its cells.
	 */
	private main home;

	@Before
	public void logIn() throws Exception {
		// The token is registered before main is built, so every page opened afterwards runs as
		// user 1001, the owner of the stored coupons.
		server.store.tokens.put("zoe", "1001");
		AppConfig.loginToken = "zoe";
		home = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> ((GridView) home.findViewById(R.id.grid)).getAdapter() != null);
	}

	/** Gives zoe 20 more cash coupons, so her own make two pages. */
	private void moreCoupons() {
		for (int i = 0; i < 20; i++) {
			// Each extra coupon is unused, of type 3, from shop 1001 and titled Extra 0 to Extra
			// 19. With the user's three stored coupons that makes 23, more than one page.
			server.store.insert("Coupon", Store.row("UserId", "1001", "ShopId", "1001", "Type", "3", "Benefit", "1.00", "Title", "Extra " + i, "Used", "0"));
		}
	}

	private Intent open(String name) throws Exception {
		CoreTest.tapHomeItem(home, name);
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		// Pops the intent, so the next call waits for a new one.
		return shadowOf(home).getNextStartedActivity();
	}

	private MyCouponActivity myCoupons(String name) throws Exception {
		Intent intent = open(name);
		// The cell must launch MyCouponActivity directly rather than the generic page host.
		assertEquals(MyCouponActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(MyCouponActivity.class, intent).setup().get();
	}

	private static ListView list(MyCouponActivity activity) throws Exception {
		ListView list = (ListView) activity.findViewById(R.id.coupon_list);
		// The adapter is only set once the first load answers.
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	private static View row(ListView list, int position) {
		// A null convertView makes the adapter inflate and bind a new row, unaffected by which
		// rows the list has on screen.
		return list.getAdapter().getView(position, null, list);
	}

	/** The row's kind (its holder) and shown texts. */
	private static String text(View view) {
		// The tag's class name is written only when a tag is set, and texts come only from visible
		// TextViews, in pre-order. Children of any view group are walked whatever its visibility.
		// For example, a row tagged with a CouponViewHolder that holds two visible texts A and B
		// gives "CouponViewHolder\nA\nB\n".
		StringBuilder text = new StringBuilder(view.getTag() == null ? "" : view.getTag().getClass().getSimpleName() + "\n");
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			text.append(((TextView) view).getText()).append('\n');
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text.append(text(((ViewGroup) view).getChildAt(i)));
		}
		return text.toString();
	}

	@Test
	public void myCouponsShowThreeRowKindsByPagesAndOpenTheShop() throws Exception {
		moreCoupons();
		MyCouponActivity activity = myCoupons("My coupons");
		ListView list = list(activity);
		// the hint row, 20 of her 23 coupons, then the two open offers
		assertEquals(23, list.getAdapter().getCount());
		assertEquals("CouponViewHolder\nSpice House: 5 off over 50\nSpice House\nUse on orders from ¥50.00\nValid: 2026.01.01-2099.12.31\n", text(row(list, 1)));
		assertEquals("CouponViewHolder\nSpice House: 3 off\nSpice House\nUse on orders from ¥0.00\nValid: no time limit\n", text(row(list, 2)));
		assertEquals("SimpleCouponViewHolder\nSpring sale: 2 off over 20\nValid: 2020.03.01-2020.03.31\n", text(row(list, 3)));
		// Position 21 is the first offer, right after the hint row and 20 coupons. Only this row
		// kind shows a code, an offer line and the two answer buttons.
		assertEquals("DetailedCouponViewHolder\nWelcome gift: 6 off\nSpice House\nUse on orders from ¥0.00\nGIFT-6\nOffered 2026-12-01 09:00 · 23 from this shop so far\nAccept\nDecline\n",
				text(row(list, 21)));
		// isLastPage stays false while more of the user's own coupons remain on the server.
		assertFalse(((cn.zhui.client3641196.component.PagedListView) list).isLastPage);
		// the list's end loads page 2
		list.setSelection(22);
		// Page 2 adds the last 3 of the 23 coupons, for 26 rows. The final row, 25, is the last
		// extra inserted.
		waitFor(() -> list.getAdapter().getCount() == 26);
		assertTrue(((cn.zhui.client3641196.component.PagedListView) list).isLastPage);
		assertTrue(text(row(list, 25)).contains("Extra 19"));
		// a coupon opens its shop
		list.performItemClick(row(list, 1), 1, 1);
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent shop = shadowOf(activity).getNextStartedActivity();
		assertTrue(shop.hasExtra("ShopHomeIndex"));
		assertEquals("&shopId=1001", ((ActionItem) shop.getSerializableExtra("ActionItem")).actionParam);
	}

	@Test
	public void allCouponsComeAtOnceAndNoCouponsShowTheEmptyView() throws Exception {
		moreCoupons();
		ListView list = list(myCoupons("All my coupons"));
		// The all-coupons cell loads everything at once: the hint, all 23 coupons and the 2
		// offers.
		assertEquals(1 + 23 + 2, list.getAdapter().getCount());
		// The second token maps to user 1002, who has no coupons. The list is then hidden and the
		// empty view shown instead.
		server.store.tokens.put("spice", "1002");
		AppConfig.loginToken = "spice";
		MyCouponActivity none = myCoupons("My coupons");
		waitFor(() -> none.findViewById(R.id.coupon_empty).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, none.findViewById(R.id.coupon_list).getVisibility());
		assertTrue(screenText(none).contains("You have no coupons yet."));
	}

	/**
	 * Taps redeem, fills the newest dialog's key field and presses OK. The key dialog must close
	 * on OK for any key, including an empty one.
	 */
	private static Dialog enterKey(MyCouponActivity activity, String key) {
		activity.findViewById(R.id.coupon_redeem).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.coupon_key)).setText(key);
		dialog.findViewById(R.id.coupon_key_ok).performClick();
		assertFalse(dialog.isShowing());
		return dialog;
	}

	@Test
	public void redeemingAKeyAddsTheCouponAndAWrongKeyShowsTheServersMessage() throws Exception {
		MyCouponActivity activity = myCoupons("My coupons");
		ListView list = list(activity);
		// Without the extras: the hint row, the user's 3 coupons and 2 offers make 6.
		assertEquals(6, list.getAdapter().getCount());
		// an empty key sends nothing
		enterKey(activity, "");
		assertFalse(MyCouponActivity.getProgressDialog(activity).isShowing());
		enterKey(activity, "NOPE");
		waitFor(() -> "No coupon is waiting for this key.".equals(ShadowToast.getTextOfLatestToast()));
		Dialog keyDialog = enterKey(activity, "SPICE-2026");
		// The wait passes over the closed key dialog and the progress dialog, so it only ends once
		// the coupon-drawn dialog is showing.
		waitFor(() -> ShadowDialog.getLatestDialog() != keyDialog && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
		Dialog drawn = ShadowDialog.getLatestDialog();
		assertEquals("You got the coupon: Key gift: 8 off", ((TextView) drawn.findViewById(R.id.coupon_drawn_text)).getText().toString());
		// The server gives coupon 1006 to user 1001 when the key matches.
		assertEquals("1001", server.store.find("Coupon", "Id", "1006").get("UserId"));
		// closing it shows the list again, with the new coupon
		drawn.findViewById(R.id.coupon_drawn_ok).performClick();
		// The new coupon joins the user's own coupons at row 4, ahead of the two offers.
		waitFor(() -> list.getAdapter().getCount() == 7);
		assertTrue(text(row(list, 4)).contains("Key gift: 8 off"));
		// no server: the wait ends with the load-failure toast
		server.stop();
		enterKey(activity, "SPICE-2027");
		waitFor(() -> activity.getString(R.string.load_failed).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(MyCouponActivity.getProgressDialog(activity).isShowing());
	}

	@Test
	public void anOfferWithoutACodeShowsNoOtherOffersCodeInAReusedRow() throws Exception {
		// An offer to user 1001 with no code column, pending in state 0, added as a third offer at
		// position 6.
		server.store.insert("Coupon", Store.row("UserId", "", "OfferTo", "1001", "State", "0", "ShopId", "1001", "Type", "3", "Benefit", "1.00", "Title", "Plain gift", "Used", "0"));
		ListView list = list(myCoupons("My coupons"));
		// Row 4's view, which shows the GIFT-6 code, is passed as convertView for position 6, so
		// its holder is reused. The test checks that the code text from row 4 does not carry over
		// into the new row.
		String reused = text(list.getAdapter().getView(6, row(list, 4), list));
		assertTrue(reused.contains("Plain gift"));
		assertFalse(reused.contains("GIFT-6"));
	}

	@Test
	public void acceptingAndDecliningOffersReloadsTheServersState() throws Exception {
		ListView list = list(myCoupons("My coupons"));
		// Accepting offer 1004 sets its State to 1 and its UserId to the user, and the reloaded
		// row becomes an ordinary coupon row.
		row(list, 4).findViewById(R.id.cell_button_use).performClick();
		waitFor(() -> text(row(list, 4)).startsWith("CouponViewHolder\nWelcome gift"));
		assertEquals("1", server.store.find("Coupon", "Id", "1004").get("State"));
		assertEquals("1001", server.store.find("Coupon", "Id", "1004").get("UserId"));
		// Declining offer 1005 sets State 2. The reload drops that row, so the count goes from 6
		// to 5.
		row(list, 5).findViewById(R.id.cell_button_detail).performClick();
		waitFor(() -> list.getAdapter().getCount() == 5);
		assertEquals("2", server.store.find("Coupon", "Id", "1005").get("State"));
	}

	/**
	 * Depth-first, pre-order search for the first MListView in the tree, or null when there is
	 * none.
	 */
	private static MListView find(View view) {
		if (view instanceof MListView) {
			return (MListView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			MListView found = find(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void couponListPageOpensFromItsActionAndPages() throws Exception {
		moreCoupons();
		Intent intent = open("Coupons to use");
		// The useCouponList extra is what makes BaseActivity build the coupon list page.
		assertTrue(intent.hasExtra("useCouponList"));
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		MListView list = find(page.getWindow().getDecorView());
		// This page shows 20 of the 23 coupons per page and writes validity dates with dashes, not
		// dots. Selecting row 19 pages in the last 3 and sets isLastPage.
		assertEquals(20, list.getAdapter().getCount());
		assertTrue(screenText(page).contains("Spice House: 5 off over 50\nSpice House\nUse on orders from ¥50.00\nValid: 2026-01-01 - 2099-12-31"));
		list.setSelection(19);
		waitFor(() -> list.getAdapter().getCount() == 23);
		assertTrue(list.isLastPage);
		// a guest is told to log in
		AppConfig.loginToken = "";
		CoreTest.tapHomeItem(home, "Coupons to use");
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof unnamed.LoadingDialog));
		assertEquals("Please log in first.", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
	}
}
