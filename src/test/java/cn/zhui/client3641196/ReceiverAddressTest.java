/*
 * Exercises the receiver-address pages: the address list opened from main's home grid, the
 * add/edit form, the receiver detail and the three-level city picker. Each page is built as a
 * BaseActivity from the intent the previous page started. Robolectric records starts without
 * running them, so next builds each started page and back hands a finished page's result to its
 * opener by hand. A chain of pages is walked forward and then unwound in reverse. Tests log in as
 * user 1 and check both the screens and the receivers stored on the server, including the errors
 * the server reports.
 */
package cn.zhui.client3641196;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.NavigationHelper;
import unnamed.ReceiverInfo;

/** The receiver addresses, the address form, the address detail and the city picker. */
public class ReceiverAddressTest extends AppTest {

	private void login() {
		// Maps tok1 to user 1 on the server. The failure test calls this again after clearing the
		// tokens, to restore the login.
		server.store.tokens.put("tok1", "1");
		AppConfig.loginToken = "tok1";
	}

	/** Opens the address list from the home menu. */
	private BaseActivity openList() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.grid);
		// The grid fills asynchronously. Every item with action type 210 is clicked; if none
		// matches, next waits for a start that never comes.
		waitFor(() -> grid.getAdapter() != null);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((ActionItem) grid.getAdapter().getItem(i)).actionType == 210) {
				grid.getAdapter().getView(i, null, grid).performClick();
			}
		}
		return next(home);
	}

	/** Builds the page the activity started. */
	private static BaseActivity next(Activity from) throws Exception {
		// Takes the oldest recorded start off the queue, so pages have to be consumed in the order
		// they were started.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	/** Hands the finished page's result to the page that started it. */
	private static void back(Activity from, Activity to) {
		// Requires the page to have finished first, so that its result code and intent are final.
		// Its start intent is passed as the request the opener's onActivityResult answers.
		assertTrue(from.isFinishing());
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	private static View row(Activity page, int position) {
		// Starts from the window's root view and skips lists of ActionItem, such as menus, so it
		// reaches the page's own content list.
		ListView list = firstList(page.getWindow().getDecorView().findViewById(R.id.header_title).getRootView());
		return list.getAdapter().getView(position, null, list);
	}

	private static ListView firstList(View view) {
		// A list qualifies only if it is visible, has an adapter and its first item is not an
		// ActionItem. Otherwise the search goes on through the children, depth-first.
		if (view instanceof ListView && view.getVisibility() == View.VISIBLE && ((ListView) view).getAdapter() != null
				&& !(((ListView) view).getAdapter().getItem(0) instanceof ActionItem)) {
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

	private static void save(Activity form, String toast) throws Exception {
		// Clears earlier toasts so the assertion sees only this click's toast. Toast is null for
		// saves that go to the server and raise no toast at once.
		ShadowToast.reset();
		form.findViewById(R.id.save_button).performClick();
		if (toast != null) {
			// Read without waiting, because the form's field checks toast within the click itself.
			assertEquals(toast, ShadowToast.getTextOfLatestToast());
		}
	}

	private static String dialogMessage() throws Exception {
		// Skips a progress dialog that is still showing and reads the alert that follows. Callers
		// reset ShadowDialog first when an older alert could still match.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
		return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
	}

	@Test
	public void addressListShowsTheReceiversAndReturnsTheSelectedOne() throws Exception {
		login();
		BaseActivity list = openList();
		// The list loads asynchronously after login.
		waitFor(() -> screenText(list).contains("Zhang Min"));
		assertTrue(screenText(list).contains("Zhejiang Hangzhou Xihu 8-Wensan-Road, 310012"));
		// Both of user 1's receivers are named Zhang Min. Only row 0 carries the default badge.
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.defaultbadge).getVisibility());
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.defaultbadge).getVisibility());
		// edit opens the detail (200004), add the form (211)
		row(list, 0).findViewById(R.id.editbutton).performClick();
		assertEquals(200004, ((ActionItem) shadowOf(list).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem")).actionType);
		list.findViewById(R.id.add_address).performClick();
		assertEquals(211, ((ActionItem) shadowOf(list).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem")).actionType);
		// Select finishes the list with result 10002 and the chosen ReceiverInfo, here the one in
		// row 1.
		row(list, 1).findViewById(R.id.selectbutton).performClick();
		assertTrue(list.isFinishing());
		assertEquals(10002, shadowOf(list).getResultCode());
		assertEquals("Zhang Min", ((ReceiverInfo) shadowOf(list).getResultIntent().getSerializableExtra("ReceiverInfo")).name);
	}

	@Test
	public void addingPicksTheRegionInThreeLevelsAndChecksTheFieldsInOrder() throws Exception {
		login();
		BaseActivity list = openList();
		waitFor(() -> screenText(list).contains("Zhang Min"));
		list.findViewById(R.id.add_address).performClick();
		BaseActivity form = next(list);
		// With nothing filled, the first check, for the region, fails with toast_1. After that the
		// fields are checked in this order: address, name, mobile, postcode.
		save(form, form.getString(R.string.we_shop_receiver_address_add_toast_1));
		form.findViewById(R.id.region_row).performClick();
		// Each level is its own page, started by the level above it. Its list repeats the chosen
		// ancestors before its children, so row 3 of the districts is Binjiang, after Zhejiang,
		// Hangzhou and Xihu.
		BaseActivity provinces = next(form);
		assertTrue(screenText(provinces).contains("Zhejiang\nJiangsu\n"));
		row(provinces, 0).performClick();
		BaseActivity cities = next(provinces);
		assertTrue(screenText(cities).contains("Zhejiang\nHangzhou\nNingbo\n"));
		row(cities, 1).performClick();
		BaseActivity districts = next(cities);
		assertTrue(screenText(districts).contains("Zhejiang\nHangzhou\nXihu\nBinjiang\n"));
		row(districts, 3).performClick();
		// Picking a district finishes with 10000. Unwinding from districts to form closes each
		// level and leaves the chosen path on the form.
		assertEquals(10000, shadowOf(districts).getResultCode());
		back(districts, cities);
		back(cities, provinces);
		back(provinces, form);
		assertTrue(screenText(form).contains("Zhejiang\nHangzhou\nBinjiang\n"));
		// each empty field stops the save with its own toast, in the code's order
		save(form, form.getString(R.string.we_shop_receiver_address_add_toast_2));
		((EditText) form.findViewById(R.id.address_input)).setText("3-Jiangnan-Avenue");
		save(form, form.getString(R.string.we_shop_receiver_address_add_toast_3));
		((EditText) form.findViewById(R.id.name_input)).setText("Wang Fang");
		save(form, form.getString(R.string.we_shop_receiver_address_add_toast_4));
		((EditText) form.findViewById(R.id.mobile_input)).setText("13700000003");
		save(form, form.getString(R.string.we_shop_receiver_address_add_toast_5));
		((EditText) form.findViewById(R.id.postcode_input)).setText("310051");
		save(form, null);
		waitFor(form::isFinishing);
		// The form stores the picked district's id, 110102, not its name.
		Map<String, String> saved = server.store.find("Receiver", "Name", "Wang Fang");
		assertEquals("110102", saved.get("DistrictId"));
		assertEquals("13700000003", saved.get("Mobile"));
		// A saved form finishes with 10003. Passing that back makes the list reload and show the
		// new address.
		assertEquals(10003, shadowOf(form).getResultCode());
		back(form, list);
		waitFor(() -> screenText(list).contains("Zhejiang Hangzhou Binjiang 3-Jiangnan-Avenue"));
	}

	@Test
	public void detailEditsTheReceiverAndMakesItTheDefault() throws Exception {
		login();
		BaseActivity list = openList();
		waitFor(() -> screenText(list).contains("Zhang Min"));
		row(list, 1).findViewById(R.id.editbutton).performClick();
		BaseActivity detail = next(list);
		// Row 1 is the non-default receiver, in Jiangsu Nanjing Gulou.
		assertTrue(screenText(detail).contains("Zhang Min\nJiangsu\nNanjing\nGulou\n15-Zhongshan-Road\n"));
		// edit: the form opens filled in, saves the change and the detail shows it
		detail.findViewById(R.id.edit_button).performClick();
		BaseActivity form = next(detail);
		assertEquals("Zhang Min", ((EditText) form.findViewById(R.id.name_input)).getText().toString());
		((EditText) form.findViewById(R.id.name_input)).setText("Zhang Li");
		save(form, null);
		waitFor(form::isFinishing);
		// The edit updates receiver 2 in place rather than adding a row, so row 1 is receiver 2.
		assertEquals("Zhang Li", server.store.find("Receiver", "Id", "2").get("Name"));
		back(form, detail);
		assertTrue(screenText(detail).contains("Zhang Li"));
		// make default: the server moves the flag, the list reloads
		detail.findViewById(R.id.default_button).performClick();
		waitFor(detail::isFinishing);
		assertEquals("1", server.store.find("Receiver", "Id", "2").get("IsDefault"));
		assertEquals("0", server.store.find("Receiver", "Id", "1").get("IsDefault"));
		back(detail, list);
		// The list reloads asynchronously after the detail's result, so the badge is polled for.
		waitFor(() -> row(list, 1).findViewById(R.id.defaultbadge).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.defaultbadge).getVisibility());
	}

	/** Opens the city picker's first level from home. */
	private static BaseActivity openCityPicker() throws Exception {
		// Opens action type 200005 straight from main, so the picker's first level has no form
		// behind it.
		main home = Robolectric.buildActivity(main.class).setup().get();
		ActionItem item = new ActionItem();
		item.actionType = 200005;
		NavigationHelper.open(home, item, null);
		return next(home);
	}

	@Test
	public void cityPickerGoesBackALevelOrCloses() throws Exception {
		BaseActivity provinces = openCityPicker();
		// Row 1 of the provinces is Jiangsu, then row 1 of the cities is Nanjing.
		row(provinces, 1).performClick();
		BaseActivity cities = next(provinces);
		row(cities, 1).performClick();
		BaseActivity districts = next(cities);
		assertTrue(screenText(districts).contains("Jiangsu\nNanjing\nGulou\n"));
		// the city row goes back one level; the province row closes the last two levels
		row(districts, 1).performClick();
		assertTrue(districts.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(districts).getResultCode());
		row(cities, 1).performClick();
		BaseActivity again = next(cities);
		row(again, 0).performClick();
		// The province row finishes with 10001. Passing that to the city level makes it finish
		// too, while the province level stays open.
		assertEquals(10001, shadowOf(again).getResultCode());
		back(again, cities);
		assertTrue(cities.isFinishing());
		assertTrue(!provinces.isFinishing());
	}

	@Test
	public void cityPickerTellsOfARegionWithoutALevelBelowOrOneRemoved() throws Exception {
		// Adds a fourth City row named Hainan, which shows as province row 2 and has nothing below
		// it. Picking it gets ServerUnknownEx.
		server.store.insert("City", stubserver.Store.row("ParentId", "1", "Name", "Hainan"));
		BaseActivity provinces = openCityPicker();
		row(provinces, 2).performClick();
		assertEquals(provinces.getString(R.string.ServerUnknownEx), dialogMessage());
		server.store.rows("City").remove(server.store.find("City", "Id", "12"));
		// Clears the previous alert so dialogMessage cannot read it again.
		ShadowDialog.reset();
		row(provinces, 1).performClick();
		// After the store loses City 12, tapping row 1 gets the server's own message and starts no
		// page.
		assertEquals("No such region.", dialogMessage());
		assertTrue(shadowOf(provinces).peekNextStartedActivity() == null);
	}

	@Test
	public void failuresShowTheServerMessage() throws Exception {
		// the list lost its login: the reload failure offers a retry
		login();
		BaseActivity list = openList();
		waitFor(() -> screenText(list).contains("Zhang Min"));
		server.store.tokens.clear();
		// Feeds the list the same result a saved form returns, 10003, so it reloads without a
		// valid token. The alert carries the server's message.
		list.onActivityResult(60234, 10003, new Intent());
		assertEquals("Please log in first.", dialogMessage());
		login();
		// Renaming receiver 2 makes the reload started by the retry button show on screen.
		server.store.find("Receiver", "Id", "2").put("Name", "Zhang Jun");
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		waitFor(() -> screenText(list).contains("Zhang Jun"));
		// making a removed receiver the default fails and stays
		row(list, 1).findViewById(R.id.editbutton).performClick();
		BaseActivity detail = next(list);
		server.store.rows("Receiver").remove(server.store.find("Receiver", "Id", "2"));
		ShadowDialog.reset();
		detail.findViewById(R.id.default_button).performClick();
		// The detail shows the server's message and stays open because receiver 2 is gone.
		assertEquals("No such receiver.", dialogMessage());
		assertTrue(!detail.isFinishing());
		// a guest's new address is refused
		AppConfig.loginToken = "";
		ActionItem add = new ActionItem();
		add.actionType = 211;
		NavigationHelper.open(detail, add, null);
		BaseActivity form = next(detail);
		// Builds the province, city and district path that the picker's 10000 result carries in
		// preCity.
		java.util.ArrayList<unnamed.CityItem> path = new java.util.ArrayList<unnamed.CityItem>();
		for (String id : new String[] { "11", "1101", "110101" }) {
			path.add(new unnamed.CityItem(unnamed.XmlNode.parse("<City><Id>" + id + "</Id><Name>R" + id + "</Name></City>")));
		}
		form.onActivityResult(60234, 10000, new Intent().putParcelableArrayListExtra("preCity", path));
		((EditText) form.findViewById(R.id.address_input)).setText("1-Road");
		((EditText) form.findViewById(R.id.name_input)).setText("Guest");
		((EditText) form.findViewById(R.id.mobile_input)).setText("13600000000");
		((EditText) form.findViewById(R.id.postcode_input)).setText("100000");
		ShadowDialog.reset();
		save(form, null);
		assertEquals("Please log in first.", dialogMessage());
		assertTrue(!form.isFinishing());
		// The store keeps only receiver 1, the one left after receiver 2 was removed above.
		assertEquals(1, server.store.rows("Receiver").size());
	}
}
