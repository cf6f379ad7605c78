package cn.zhui.client3641196;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.zhui.client3641196.component.MyRange;
import stubserver.Store;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.NavigationHelper;

/** Checking out the cart, buying one item and the finish screen. */
public class CheckoutTest extends AppTest {

	@Before
	public void logIn() {
		server.store.tokens.put("mia", "501");
		AppConfig.loginToken = "mia";
		MyApplication.isLoggedIn = true;
		// receivers in the shop's city (freight 6), another city (15) and one it does not deliver to
		String[][] receivers = { { "Mia Chen", "3 Harbour Road", "5101", "1" }, { "Mia at work", "9 Hill Street", "5201", "0" }, { "Mia's aunt", "1 Far Lane", "5301", "0" } };
		for (int i = 0; i < 3; i++) {
			server.store.insert("Receiver", Store.row("Id", "50" + (i + 1), "UserId", "501", "Name", receivers[i][0], "Mobile", "1380000050" + (i + 1), "Phone", "", "AreaCode", "", "PhoneExt", "",
					"Address", receivers[i][1], "PostCode", "200001", "ProvinceId", "51", "CityId", receivers[i][2], "DistrictId", receivers[i][2] + "01", "IsDefault", receivers[i][3]));
		}
	}

	/** The next intent started for a result (60234); plain starts are passed over. */
	private static Intent started(Activity from) throws Exception {
		while (true) {
			waitForStartForResult(from);
			org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
			if (next.requestCode == 60234) {
				return next.intent;
			}
		}
	}

	/** Forgets what was started before (the queues are the app's, not the activity's). */
	private static void drain(Activity activity) {
		while (shadowOf(activity).getNextStartedActivity() != null || shadowOf(activity).getNextStartedActivityForResult() != null) {
		}
	}

	/** The page the activity started for a result, built. */
	private static BaseActivity next(Activity from) throws Exception {
		return Robolectric.buildActivity(BaseActivity.class, started(from)).setup().get();
	}

	private static void tapRow(ListView list, int row) {
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
	}

	/** The list in the latest dialog. */
	private static ListView dialogList() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView() : find(dialog.getWindow().getDecorView());
	}

	private static ListView find(View view) {
		if (view instanceof ListView) {
			return (ListView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ListView found = find(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static String message() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog instanceof AlertDialog && dialog.isShowing() ? String.valueOf(shadowOf((AlertDialog) dialog).getMessage()) : "";
	}

	/** main, its cart, then the cart's checkout page. */
	private BaseActivity checkout() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> ((android.widget.GridView) home.findViewById(R.id.grid)).getAdapter() != null);
		drain(home);
		CoreTest.tapHomeItem(home, "My cart");
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		BaseActivity cart = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		assertTrue(screenText(cart).contains("Corner Deli Olive oil"));
		cart.findViewById(R.id.check_out).performClick();
		return next(cart);
	}

	/** Picks the receiver in that row of the addresses page (210) the tap opened. */
	private static void chooseReceiver(BaseActivity page, int row) throws Exception {
		Intent request = started(page);
		BaseActivity addresses = Robolectric.buildActivity(BaseActivity.class, request).setup().get();
		ListView list = (ListView) addresses.findViewById(R.id.list);
		list.getAdapter().getView(row, null, list).findViewById(R.id.selectbutton).performClick();
		shadowOf(page).receiveResult(request, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
	}

	private Map<String, String> newestOrder() {
		java.util.List<Map<String, String>> orders = server.store.where("Order", "UserId", "501");
		return orders.get(orders.size() - 1);
	}

	@Test
	public void cartCheckoutQuotesFreightTakesACouponAndOpensThePayScreen() throws Exception {
		BaseActivity page = checkout();
		TextViewText total = () -> ((android.widget.TextView) page.findViewById(R.id.total)).getText().toString();
		String text = screenText(page);
		assertTrue(text, text.contains("Receiver: Mia Chen  13800000501\n3 Harbour Road"));
		assertTrue(text, text.contains("Corner Deli\n3 pcs  \n¥48.00\nOlive oil ×2, Cheese ×1\nOrders ship the next day.\n¥6.00"));
		// goods 48 less the offer reached (spend 30, save 4) plus freight 6
		assertEquals("¥50.00", total.get());
		// another receiver: its freight is quoted
		page.findViewById(R.id.receiver_box).performClick();
		chooseReceiver(page, 1);
		waitFor(() -> total.get().equals("¥59.00"));
		assertTrue(screenText(page).contains("Receiver: Mia at work  13800000502\n9 Hill Street"));
		// a note for the seller and the coupon the spend reaches
		ListView rows = (ListView) page.findViewById(R.id.list);
		((EditText) rows.getAdapter().getView(1, null, rows).findViewById(R.id.cart_item_note)).setText("Ring twice");
		tapRow((ListView) page.findViewById(R.id.spec_list), 0);
		tapRow(dialogList(), 1);
		assertEquals("¥49.00", total.get());
		page.findViewById(R.id.submit).performClick();
		Intent pay = started(page);
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		Map<String, String> order = newestOrder();
		assertEquals(order.get("Id"), pay.getStringExtra("TIDs"));
		assertEquals("[1, 2, 3, 5]", pay.getSerializableExtra("PayTypeList").toString());
		assertEquals("49.00 0 3 Ring twice", order.get("Amount") + " " + order.get("Paid") + " " + order.get("State") + " " + order.get("Comment"));
		assertEquals(10009, shadowOf(page).getResultCode());
		assertTrue(server.store.where("Cart", "UserId", "501").isEmpty());
		assertEquals("1", server.store.find("Coupon", "Id", "501").get("Used"));
		// the order is payable on the pay screen
		WeShopPayActivity screen = Robolectric.buildActivity(WeShopPayActivity.class, pay).setup().get();
		assertTrue(screenText(screen).contains("Alipay\nUnionPay\nAlipay web payment\nUMS pay plug-in"));
	}

	private interface TextViewText {
		String get();
	}

	@Test
	public void cartCheckoutRulesOffersUndeliveredCityAndNoReceiver() throws Exception {
		BaseActivity page = checkout();
		// the other offer: its benefit is taken off instead
		page.findViewById(R.id.cart_group_offer_box).performClick();
		tapRow(dialogList(), 2);
		assertEquals("¥52.00", ((android.widget.TextView) page.findViewById(R.id.total)).getText().toString());
		waitFor(() -> screenText(page).contains("2.00 off\n"));
		// a city the shop does not deliver to: the quote says so and the freight stays
		page.findViewById(R.id.receiver_box).performClick();
		chooseReceiver(page, 2);
		waitFor(() -> screenText(page).contains("Not delivered to this city\n"));
		assertEquals("¥52.00", ((android.widget.TextView) page.findViewById(R.id.total)).getText().toString());
		page.findViewById(R.id.submit).performClick();
		waitFor(() -> message().equals("Corner Deli does not deliver to this address."));
		// without any receiver the code asks for one and sends nothing
		java.util.List<Map<String, String>> mine = server.store.where("Receiver", "UserId", "501");
		server.store.rows("Receiver").removeAll(mine);
		BaseActivity bare = checkout();
		assertEquals(View.VISIBLE, bare.findViewById(R.id.add_receiver).getVisibility());
		int orders = server.store.rows("Order").size();
		bare.findViewById(R.id.submit).performClick();
		assertEquals("请填写收货地址！", message());
		assertEquals(orders, server.store.rows("Order").size());
		// the add-receiver page opens directly
		bare.findViewById(R.id.receiver_box).performClick();
		Intent add = started(bare);
		assertEquals(211, ((ActionItem) add.getSerializableExtra("ActionItem")).actionType);
		assertTrue(add.getBooleanExtra("IsFirst", false));
		// with receivers but no default one, the one chosen goes through to an order
		mine.forEach(row -> row.put("IsDefault", "0"));
		server.store.rows("Receiver").addAll(mine);
		BaseActivity chosen = checkout();
		chosen.findViewById(R.id.receiver_box).performClick();
		chooseReceiver(chosen, 0);
		chosen.findViewById(R.id.submit).performClick();
		assertEquals(WeShopPayActivity.class.getName(), started(chosen).getComponent().getClassName());
		assertEquals(orders + 1, server.store.rows("Order").size());
	}

	@Test
	public void eachShopsNoteStaysWithItsShopWhenTheListReusesARow() throws Exception {
		// goods of a second shop in the cart: a note row for each shop
		server.store.insert("Cart", Store.row("UserId", "501", "ItemId", "303", "SkuId", "-1", "Count", "1", "Time", "2026-12-10 10:10"));
		BaseActivity page = checkout();
		ListView rows = (ListView) page.findViewById(R.id.list);
		View row = rows.getAdapter().getView(1, null, rows);
		((EditText) row.findViewById(R.id.cart_item_note)).setText("Ring twice");
		// scrolled on, the list shows the other shop's note in the same row
		EditText note = (EditText) rows.getAdapter().getView(3, row, rows).findViewById(R.id.cart_item_note);
		assertEquals("", note.getText().toString());
		note.setText("Leave at the door");
		page.findViewById(R.id.submit).performClick();
		started(page);
		java.util.List<Map<String, String>> orders = server.store.where("Order", "UserId", "501");
		assertEquals("501 Ring twice, 31 Leave at the door", orders.get(0).get("ShopId") + " " + orders.get(0).get("Comment") + ", " + orders.get(1).get("ShopId") + " "
				+ orders.get(1).get("Comment"));
	}

	/** The buy-one page as buy now opens it. */
	private BaseActivity buy(String param) throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		ActionItem item = new ActionItem();
		item.actionType = 230;
		item.actionParam = param;
		drain(home);
		NavigationHelper.open(home, item, null);
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	@Test
	public void buyingOneItemChangesTheCountAppliesCouponRulesAndFinishes() throws Exception {
		BaseActivity page = buy("ItemID=501&SkuID=5011&BuyCount=1");
		TextViewText total = () -> ((android.widget.TextView) page.findViewById(R.id.total)).getText().toString();
		assertTrue(screenText(page).contains("Corner Deli\nMia Chen\n13800000501\n3 Harbour Road\nOlive oil Small\n¥20.00\n1\n"));
		// 20 less the offer reached (2 off) plus freight 6
		assertEquals("¥24.00", total.get());
		page.findViewById(R.id.count).performClick();
		Dialog count = ShadowDialog.getLatestDialog();
		MyRange range = (MyRange) count.findViewById(R.id.count_range);
		MyRange.getChangeListener(range).onCountChanged(5);
		assertEquals(page.getString(R.string.stock_exceeded), ShadowToast.getTextOfLatestToast());
		((ViewGroup) range).getChildAt(2).performClick();
		count.findViewById(R.id.count_confirm).performClick();
		// asked again: 40 reaches spend 30 save 4
		waitFor(() -> total.get().equals("¥42.00"));
		assertEquals("2", ((android.widget.TextView) page.findViewById(R.id.count)).getText().toString());
		// a threshold coupon needs the spend above its condition: 40 is not above 40
		page.findViewById(R.id.coupon).performClick();
		tapRow(dialogList(), 1);
		assertEquals("¥46.00", total.get());
		// a cash coupon above the total makes it 0
		page.findViewById(R.id.coupon).performClick();
		tapRow(dialogList(), 2);
		assertEquals("¥0.00", total.get());
		assertEquals("100.00 off", ((android.widget.TextView) page.findViewById(R.id.coupon)).getText().toString());
		((EditText) page.findViewById(R.id.comment)).setText("Gift wrap");
		page.findViewById(R.id.submit).performClick();
		BaseActivity finish = next(page);
		assertTrue(screenText(finish).contains(page.getString(R.string.buy_ok)));
		Map<String, String> order = newestOrder();
		assertEquals("0.00 1 4 Gift wrap", order.get("Amount") + " " + order.get("Paid") + " " + order.get("State") + " " + order.get("Comment"));
		assertEquals("2 20.00", server.store.find("OrderItem", "OrderId", order.get("Id")).get("Count") + " " + server.store.find("OrderItem", "OrderId", order.get("Id")).get("Price"));
		assertEquals("1", server.store.find("Coupon", "Id", "502").get("Used"));
		// finish screen: my orders lists the new order
		finish.findViewById(R.id.my_orders).performClick();
		BaseActivity orders = next(finish);
		waitFor(() -> screenText(orders).contains("Corner Deli\nOlive oil\nAwaiting shipment\n¥0.00"));
		// contact the seller: the chat with the shop's owner
		finish.findViewById(R.id.contact_seller).performClick();
		Intent chat = started(finish);
		assertEquals("&toUID=502", ((ActionItem) chat.getSerializableExtra("MessageHistory")).actionParam);
		// home brings main forward, back leaves with result 1
		finish.findViewById(R.id.home).performClick();
		Intent home = null;
		for (Intent started; (started = shadowOf(finish).getNextStartedActivity()) != null;) {
			home = started.getComponent().getClassName().equals(main.class.getName()) ? started : home;
		}
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		finish.findViewById(R.id.back).performClick();
		assertEquals(1, shadowOf(finish).getResultCode());
		assertTrue(finish.isFinishing());
	}

	@Test
	public void buyingOneItemToAnotherAreaAsksAgainAndNeedsPayment() throws Exception {
		// no default receiver: the one chosen is the order's
		server.store.find("Receiver", "Id", "501").put("IsDefault", "0");
		BaseActivity page = buy("ItemID=501&SkuID=5012&BuyCount=1");
		// a receiver the shop does not deliver to: the price query says so
		page.findViewById(R.id.receiver_box).performClick();
		chooseReceiver(page, 2);
		waitFor(() -> message().equals("The shop does not deliver to this address."));
		page.findViewById(R.id.receiver_box).performClick();
		chooseReceiver(page, 1);
		// 35 less 4 plus 15
		waitFor(() -> ((android.widget.TextView) page.findViewById(R.id.total)).getText().toString().equals("¥46.00"));
		page.findViewById(R.id.submit).performClick();
		Intent pay = started(page);
		assertEquals(Long.parseLong(newestOrder().get("Id")), pay.getLongExtra("TID", 0));
		assertEquals(502L, pay.getLongExtra("toUID", 0));
		assertEquals("46.00 502", newestOrder().get("Amount") + " " + newestOrder().get("ReceiverId"));
		// the page's identity is used up: a second submit is refused
		page.findViewById(R.id.submit).performClick();
		waitFor(() -> message().equals("This order has already been submitted."));
		assertNull(server.store.find("OrderToken", "UserId", "501"));
	}
}
