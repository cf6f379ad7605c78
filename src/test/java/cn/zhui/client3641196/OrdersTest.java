/*
 * Exercises the order screens: lists by filter, paging, order detail, logistics tabs and
 * complaints. open wraps an action code and param in an ActionItem and dispatches it from a blank
 * host activity through NavigationHelper. next then builds the page that activity started for a
 * result, so tests chain list to next(list) to detail. rowText flattens a row's visible TextViews
 * into one newline-joined string, so a whole row can be compared at once. Tests change server
 * state by inserting rows or putting values into maps the store returns, and expect later loads to
 * reflect the change.
 */
package cn.zhui.client3641196;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import stubserver.Store;
import unnamed.ActionItem;
import unnamed.AroundBaseAdapter;
import unnamed.NavigationHelper;

/** My orders, order detail, logistics and complaints (and Home from my orders). */
public class OrdersTest extends AppTest {

	/** Opens the page for code and param from a page, as the member centre's filters do. */
	private BaseActivity open(int type, String param) throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionParam = param;
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		NavigationHelper.open(host, item, null);
		return next(host);
	}

	/** The page the activity has just started for a result. */
	private static BaseActivity next(Activity from) throws Exception {
		// The start happens only after an asynchronous load, so the wait must come first;
		// otherwise no started intent would be there to read.
		waitForStartForResult(from);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivityForResult().intent).setup().get();
	}

	private static String rowText(ListView list, int position) {
		StringBuilder text = new StringBuilder();
		// Builds the row with no recycled view, so the text always comes from the adapter's
		// current data.
		collect(list.getAdapter().getView(position, null, list), text);
		return text.toString();
	}

	private static void collect(View view, StringBuilder text) {
		// Visibility is checked only on TextViews, so text inside a hidden ViewGroup is still
		// collected. The walk is pre-order: a view's own text, each followed by a newline, comes
		// before its children's.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			text.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}

	private static void confirmLatestDialog() {
		// Clicks the positive button of the latest AlertDialog; it fails with a
		// NullPointerException if no dialog has been shown.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void myOrdersFromHomeShowHintRowsNextPageAndGoHome() throws Exception {
		// Twenty-two awaiting orders for user 0 make the list longer than one page of 20; after
		// the second page the adapter holds 24 rows.
		for (int i = 0; i < 22; i++) {
			// insert returns the stored row, and its generated Id ties the OrderItem to that
			// order.
			String id = server.store.insert("Order", Store.row("UserId", "0", "ShopId", "1", "State", "4", "Freight", "0.00", "Time", "2026-12-10 08:00")).get("Id");
			server.store.insert("OrderItem", Store.row("OrderId", id, "ItemId", "2", "Count", "1", "Price", "4.00", "Sku", "Green"));
		}
		main home = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.grid);
		waitFor(() -> grid.getAdapter() != null);
		int row = 0;
		while (!((ActionItem) grid.getAdapter().getItem(row)).name.equals("My orders")) {
			row++;
		}
		// Scans the grid's ActionItems by name until it reaches My orders, then clicks that cell's
		// view.
		grid.getAdapter().getView(row, null, grid).performClick();
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		assertTrue(screenText(page).contains("All your orders"));
		ListView list = (ListView) page.findViewById(R.id.list);
		assertEquals(20, list.getAdapter().getCount());
		// The first argument prints the actual row text if the prefix does not match.
		assertTrue(rowText(list, 0), rowText(list, 0).startsWith("Green Grocer\nPear\nAwaiting shipment\n¥4.00\n1 goods\nOrder detail\nComplain"));
		// scrolled to its end, the list loads the second page below the first
		((AroundBaseAdapter) list.getAdapter()).onScroll(list, 15, 5, 20);
		// The footer becomes VISIBLE as soon as the end-of-list scroll starts a load, and turns
		// GONE once the 24 rows are in.
		assertEquals(View.VISIBLE, page.findViewById(R.id.order_footer).getVisibility());
		waitFor(() -> list.getAdapter().getCount() == 24);
		assertEquals(View.GONE, page.findViewById(R.id.order_footer).getVisibility());
		assertTrue(rowText(list, 23), rowText(list, 23).startsWith("Green Grocer\nApple\nShipped\n¥16.00\n2 goods\nLogistics\nConfirm receipt"));
		// Home brings the running main forward
		page.findViewById(R.id.order_home).performClick();
		Intent main = shadowOf(page).getNextStartedActivity();
		assertEquals(main.class.getName(), main.getComponent().getClassName());
		// CLEAR_TOP with SINGLE_TOP brings an existing main to the front instead of stacking a new
		// one.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, main.getFlags());
	}

	@Test
	public void myOrdersLoadTheNextPageAgainAfterAFailedOne() throws Exception {
		// an action whose param ends in another field opens with the hint for all orders
		assertTrue(screenText(open(232, "FilterType=0&SourceID=menu")).contains("All your orders"));
		java.util.List<Map<String, String>> waiting = new java.util.ArrayList<Map<String, String>>();
		for (int i = 0; i < 22; i++) {
			waiting.add(server.store.insert("Order", Store.row("UserId", "0", "ShopId", "1", "State", "4", "Freight", "0.00", "Time", "2026-12-10 08:00")));
			server.store.insert("OrderItem", Store.row("OrderId", waiting.get(i).get("Id"), "ItemId", "2", "Count", "1", "Price", "4.00", "Sku", "Green"));
		}
		BaseActivity page = open(232, "FilterType=4");
		ListView list = (ListView) page.findViewById(R.id.list);
		assertEquals(20, list.getAdapter().getCount());
		// three are shipped meanwhile: the second page is gone and the server says so
		for (int i = 0; i < 3; i++) {
			// Marks the last three inserted orders, at indices 21, 20 and 19, as state 5, which
			// takes them out of filter 4, so the second page the list would ask for is empty.
			waiting.get(21 - i).put("State", "5");
		}
		((AroundBaseAdapter) list.getAdapter()).onScroll(list, 15, 5, 20);
		// The end-of-list load then fails with the server's message in a dialog, which must be
		// dismissed before the list is scrolled again.
		waitFor(() -> "No more orders.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		confirmLatestDialog();
		// a new order makes a second page again: scrolling on loads it
		server.store.insert("Order", Store.row("UserId", "0", "ShopId", "1", "State", "4", "Freight", "0.00", "Time", "2026-12-10 09:00"));
		((AroundBaseAdapter) list.getAdapter()).onScroll(list, 14, 6, 20);
		// The new order gives the server one order past the first 20, so the adapter grows to 21
		// and the footer is hidden again.
		waitFor(() -> list.getAdapter().getCount() == 21);
		assertEquals(View.GONE, page.findViewById(R.id.order_footer).getVisibility());
	}

	@Test
	public void confirmedReceiptIsRecordedAndShowsTheOrder() throws Exception {
		BaseActivity page = open(232, "FilterType=5");
		assertTrue(screenText(page).contains("Orders on their way to you"));
		ListView list = (ListView) page.findViewById(R.id.list);
		// Filter 5 lists one order in the store.
		assertEquals(1, list.getAdapter().getCount());
		// button_b on this row asks for confirmation, and confirming marks the order state 8 and
		// opens its detail page.
		list.getAdapter().getView(0, null, list).findViewById(R.id.button_b).performClick();
		assertEquals(page.getString(R.string.order_action_confirm), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		confirmLatestDialog();
		BaseActivity detail = next(page);
		assertEquals("8", server.store.find("Order", "Id", "1").get("State"));
		ListView goods = (ListView) detail.findViewById(R.id.list);
		// Row 2 of the detail list is the summary row with the order's time and state.
		assertTrue(rowText(goods, 2).contains("Ordered 2026-12-01 10:00 · Received"));
		// received, it is under the member centre's "to review" filter (8)
		BaseActivity review = open(232, "FilterType=8");
		ListView rows = (ListView) review.findViewById(R.id.list);
		assertTrue(screenText(review).contains("Received orders"));
		assertEquals(1, rows.getAdapter().getCount());
		assertTrue(rowText(rows, 0), rowText(rows, 0).contains("Received"));
	}

	@Test
	public void orderDetailShowsGoodsSummaryActionsAndReloads() throws Exception {
		// Setting order 1 to state 8 makes it appear under filter 8.
		server.store.find("Order", "Id", "1").put("State", "8");
		BaseActivity orders = open(232, "FilterType=8");
		ListView rows = (ListView) orders.findViewById(R.id.list);
		rows.getAdapter().getView(0, null, rows).performClick();
		BaseActivity detail = next(orders);
		ListView list = (ListView) detail.findViewById(R.id.list);
		assertEquals(3, list.getAdapter().getCount());
		// Two goods rows come before the summary row.
		assertEquals("Apple\nRed, large\n¥3.50\nQuantity: 2\nComplain\n", rowText(list, 0));
		assertEquals("10% off\nPear\nGreen\n¥4.00\nQuantity: 1\nComplain\n", rowText(list, 1));
		// The total adds up as 3.50 × 2 + 4.00 + freight 5.00 = 16.00.
		assertEquals("Freight\n¥5.00\nOrdered 2026-12-01 10:00 · Received\nTotal\n¥16.00\n", rowText(list, 2));
		LinearLayout actions = (LinearLayout) detail.findViewById(R.id.order_actions);
		assertEquals("Logistics", ((TextView) actions.getChildAt(0)).getText().toString());
		assertEquals("Complain", ((TextView) actions.getChildAt(1)).getText().toString());
		// a goods action opens the complaint about that goods; its 60235 reloads the detail
		list.getAdapter().getView(0, null, list).findViewById(R.id.tv_we_shop_product_confirm_comment).performClick();
		Intent argue = shadowOf(detail).getNextStartedActivityForResult().intent;
		assertEquals("OID=1&itemid=1", ((unnamed.OrderInfo) argue.getSerializableExtra("OrderInfo")).queryString);
		// The state changes before result 60235 comes back, so the detail reload must fetch fresh
		// data to show Under complaint and the changed first action.
		server.store.find("Order", "Id", "1").put("State", "6");
		shadowOf(detail).receiveResult(argue, 60235, null);
		waitFor(() -> rowText((ListView) detail.findViewById(R.id.list), 2).contains("Under complaint"));
		assertEquals("Order detail", ((TextView) ((LinearLayout) detail.findViewById(R.id.order_actions)).getChildAt(0)).getText().toString());
	}

	@Test
	public void logisticsLabelsDaysAndTabsQueryTheirParcel() throws Exception {
		// Locale.US keeps the date strings in the form the server's trace times use, whatever the
		// default locale.
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		String today = day.format(new Date());
		// A trace just after today's midnight shows today's date without its year, since
		// substring(5) drops the leading yyyy- part.
		server.store.insert("ParcelTrace", Store.row("ParcelId", "1", "Time", today + " 00:00:01", "Message", "Out for delivery"));
		// Subtracting 86400000 ms, one day, dates this trace on the previous calendar day, which
		// the page labels Yesterday.
		server.store.insert("ParcelTrace", Store.row("ParcelId", "1", "Time", day.format(new Date(System.currentTimeMillis() - 86400000L)) + " 12:00:00", "Message", "At the local depot"));
		BaseActivity orders = open(232, "FilterType=5");
		ListView rows = (ListView) orders.findViewById(R.id.list);
		// On a shipped order's row, button_a opens the logistics page for that order.
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.button_a).performClick();
		BaseActivity page = next(orders);
		ListView list = (ListView) page.findViewById(R.id.list);
		// Parcel 1 shows five traces, newest first: the two inserted here and the store's earlier
		// ones.
		waitFor(() -> list.getAdapter().getCount() == 5 && screenText(page).contains("On its way"));
		assertEquals(today.substring(5) + "\n00:00\nOut for delivery\n", rowText(list, 0));
		assertEquals("Yesterday\n12:00\nAt the local depot\n", rowText(list, 1));
		assertEquals("12-02\n15:10\nArrived in your city\n", rowText(list, 2));
		// This trace shares its day with the row above, so it shows no day label, only the time
		// and message.
		assertEquals("07:45\nLeft the sorting centre\n", rowText(list, 3));
		assertEquals("12-01\n18:20\nPicked up by the courier\n", rowText(list, 4));
		// the other parcel's tab queries it
		LinearLayout tabs = (LinearLayout) page.findViewById(R.id.logistic_tabs);
		assertEquals("City Post", ((TextView) tabs.getChildAt(1)).getText().toString());
		// Each parcel has a tab; clicking the second selects it, deselects the first and reloads
		// the list with that parcel's traces.
		tabs.getChildAt(1).performClick();
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertTrue(tabs.getChildAt(1).isSelected() && !tabs.getChildAt(0).isSelected());
		assertEquals("12-03\n09:00\nHanded to the post office\n", rowText(list, 0));
		// a parcel the server no longer knows shows its message
		server.store.rows("Parcel").remove(server.store.find("Parcel", "Id", "2"));
		server.store.insert("Parcel", Store.row("Id", "2", "OrderId", "2", "Company", "City Post"));
		tabs.getChildAt(1).performClick();
		waitFor(() -> "No such parcel.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}

	@Test
	public void complaintIsSentAndMyOrdersReload() throws Exception {
		// Filter 0 lists every order, and its first row is awaiting shipment, where button_b is
		// the complaint action behind a confirmation.
		BaseActivity page = open(232, "FilterType=0");
		ListView list = (ListView) page.findViewById(R.id.list);
		assertTrue(rowText(list, 0).contains("Awaiting shipment"));
		list.getAdapter().getView(0, null, list).findViewById(R.id.button_b).performClick();
		confirmLatestDialog();
		waitForStartForResult(page);
		Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
		WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, intent).setup().get();
		// the server refuses an empty complaint: its message shows and the page stays
		argue.findViewById(R.id.argue_send).performClick();
		waitFor(() -> "Please describe the problem.".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) argue.findViewById(R.id.argue_message)).setText("Two pears were bruised");
		argue.findViewById(R.id.argue_send).performClick();
		// A sent complaint finishes the page with result code 60235, and the text is stored
		// against order 2.
		waitFor(argue::isFinishing);
		assertEquals(60235, shadowOf(argue).getResultCode());
		assertEquals("Two pears were bruised", server.store.find("Argue", "OrderId", "2").get("Msg"));
		// Handing 60235 back to the list reloads it, to 2 rows with the first now under complaint.
		shadowOf(page).receiveResult(intent, 60235, null);
		waitFor(() -> list.getAdapter().getCount() == 2 && rowText(list, 0).contains("Under complaint"));
	}

	@Test
	public void aComplaintThatCannotBeSentClosesTheLoadingAndSaysSo() throws Exception {
		BaseActivity page = open(232, "FilterType=0");
		ListView list = (ListView) page.findViewById(R.id.list);
		list.getAdapter().getView(0, null, list).findViewById(R.id.button_b).performClick();
		confirmLatestDialog();
		waitForStartForResult(page);
		WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
		// The server is stopped only after the complaint page has loaded, so only the send request
		// fails.
		server.stop();
		((EditText) argue.findViewById(R.id.argue_message)).setText("Two pears were bruised");
		argue.findViewById(R.id.argue_send).performClick();
		// The dialog shown right after the click is the loading dialog; after the time-out toast
		// it must be dismissed while the page stays open.
		android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		waitFor(() -> argue.getString(R.string.time_out).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!loading.isShowing() && !argue.isFinishing());
	}

	@Test
	public void anOrderNotShippedHasNoLogistics() throws Exception {
		ActionItem item = new ActionItem();
		// Action type 234 for order 2, which is not shipped, shows a dialog and starts no page, so
		// peek returns null.
		item.actionType = 234;
		item.actionParam = "OID=2";
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		NavigationHelper.open(host, item, null);
		waitFor(() -> "This order has not been shipped.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		assertEquals(null, shadowOf(host).peekNextStartedActivityForResult());
	}
}
