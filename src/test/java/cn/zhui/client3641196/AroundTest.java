/*
 * Robolectric tests drive the app's nearby-shop features against the stub server from AppTest: the
 * paged and filtered shop list, a location's detail page with its web content, the map card, and
 * the two map list activities. Each test starts from main, or builds an activity directly, and
 * follows the intents it starts through the helpers below. It waits on background loads with
 * waitFor before checking screen text, dialogs, toasts or stub store rows. The started-activity
 * queues and the latest alert dialog are global Robolectric state, so callers pass the dialog seen
 * before to pick out a newer one. Within a test, steps change server and network state in order,
 * so later steps depend on earlier ones.
 */
package cn.zhui.client3641196;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.zhui.client3641196.view.CListGMapView;
import cn.zhui.client3641196.view.CListMapView;
import cn.zhui.client3641196.view.WeShopAroundView;
import unnamed.ActionItem;
import unnamed.AroundShopAdapter;
import unnamed.HttpClient;
import unnamed.NavigationHelper;
import unnamed.ShopInfo;

/** Nearby shops, a shop location's detail, the map card and the map lists. */
public class AroundTest extends AppTest {

	/**
	 * The home grid gets its adapter only after a background load, so tapping a home item before
	 * this wait would find no row.
	 */
	private main startMain() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> ((GridView) home.findViewById(R.id.grid)).getAdapter() != null);
		return home;
	}

	/**
	 * Takes the intent off the queue with getNextStartedActivity, so each call needs its own
	 * start. Idling the main looper afterwards runs work the new page posted during setup, such as
	 * its first fill, before the caller reads the screen.
	 */
	private static BaseActivity next(android.app.Activity from) throws Exception {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return page;
	}

	/**
	 * Skips a ProgressDialog, because one may be shown while the load runs and would otherwise be
	 * returned. With before null, any first alert dialog is accepted.
	 */
	private static AlertDialog dialogAfter(AlertDialog before) throws Exception {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static ListView shopList(BaseActivity page) {
		return (ListView) page.findViewById(R.id.list);
	}

	/**
	 * Clicks the first row whose ShopInfo name matches, passing a null view. A missing shop throws
	 * at once instead of timing out in a later wait.
	 */
	private static void tapShop(BaseActivity page, String name) {
		ListView list = shopList(page);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (((ShopInfo) list.getAdapter().getItem(i)).name.equals(name)) {
				list.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError("no shop " + name);
	}

	@Test
	public void nearbyShopsListPagesAndSearchesByCityAndKeyword() throws Exception {
		main home = startMain();
		CoreTest.tapHomeItem(home, "Nearby shops");
		BaseActivity page = next(home);
		String text = screenText(page);
		// screenText joins the name, the opening hours, the discount mark 折 and the distance in
		// this order, one per line.
		assertTrue(text, text.contains("Lakeside Bakery\n营业时间: 07:00-19:00\n折\n350 m"));
		ListView list = shopList(page);
		assertEquals(10, list.getAdapter().getCount());
		// scrolled to its end, the next page is added by the UI thread: until it runs, the list keeps 10
		WeShopAroundView view = ContentTest.find(page.getWindow().getDecorView(), WeShopAroundView.class);
		// Keeps the first load result so the loop below can tell when the scroll has stored a new
		// one.
		Object firstPage = WeShopAroundView.getLoadResult(view);
		((AroundShopAdapter) list.getAdapter()).onScroll(list, 4, 6, 10);
		long end = System.currentTimeMillis() + 10000;
		// Leaves once a new result exists while the main looper still has pending work, which
		// shows that the next page is stored but its adapter update is only posted. The count just
		// after it is therefore still 10. The loop gives up after 10 seconds.
		while (WeShopAroundView.getLoadResult(view) == firstPage || shadowOf(Looper.getMainLooper()).isIdle()) {
			assertTrue(System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
		assertEquals(10, list.getAdapter().getCount());
		// Once the posted update runs, the list holds every ShopLoc row in the store, so the two
		// pages together cover the table.
		int all = server.store.rows("ShopLoc").size();
		waitFor(() -> list.getAdapter().getCount() == all);
		// a discounted shop drawn into the row a plain shop left shows its badge again
		int plain = 0;
		while (((ShopInfo) list.getAdapter().getItem(plain)).promotionType == 1) plain++;
		int discounted = 0;
		while (((ShopInfo) list.getAdapter().getItem(discounted)).promotionType != 1) discounted++;
		// The row is built first for a plain shop, with the badge INVISIBLE, then passed back as
		// convertView for a discounted shop. The badge must become VISIBLE again, so the adapter
		// has to set visibility in both cases, not only hide it.
		android.view.View row = list.getAdapter().getView(plain, null, list);
		assertEquals(android.view.View.INVISIBLE, row.findViewById(R.id.around_shop_discount).getVisibility());
		list.getAdapter().getView(discounted, row, list);
		assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.around_shop_discount).getVisibility());
		// a city from the dialog
		page.findViewById(R.id.around_city).performClick();
		// Position 0 of the city dialog's list is the all-cities entry. Position 2 picks the city
		// whose shops carry CityId 1201 in the store, shown as Nanjing.
		ListView cities = (ListView) FormsTest.all(dialogAfter(null).getWindow().getDecorView(), ListView.class).get(0);
		assertEquals("All cities", ((unnamed.CityItem) cities.getAdapter().getItem(0)).name);
		cities.performItemClick(null, 2, 2);
		int inCity = server.store.where("ShopLoc", "CityId", "1201").size();
		waitFor(() -> list.getAdapter().getCount() == inCity && screenText(page).contains("Qinhuai Bakery"));
		assertTrue(screenText(page).contains("Nanjing"));
		// a keyword within that city; no match tells so
		EditText search = (EditText) page.findViewById(R.id.around_search);
		search.setText("tea");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The search keeps the chosen city, so only one shop there matches "tea".
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertTrue(screenText(page).contains("Gulou Tea Rooms"));
		search.setText("zzz");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// A query with no match leaves the list alone and quotes the keyword in a toast.
		waitFor(() -> "No shop matches \"zzz\".".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void offlineAndFailedLoadsShowTheirMessages() throws Exception {
		main home = startMain();
		ActionItem item = new ActionItem();
		item.actionType = 281;
		item.sourceId = "9999";
		// Source id 9999 has no location in the store, so the detail load fails and shows the
		// load-fail message.
		NavigationHelper.open(home, item, null);
		assertEquals(home.getString(R.string.we_shop_load_fail), shadowOf(dialogAfter(null)).getMessage());
		// With the server stopped the request cannot connect, which is expected to give the
		// service-unavailable message instead of the load-fail one.
		server.stop();
		item.actionType = 280;
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		NavigationHelper.open(home, item, null);
		assertEquals(home.getString(R.string.tip_service_unavailable), shadowOf(dialogAfter(before)).getMessage());
		// offline, the list and a shop's detail say so as well
		shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		before = ShadowAlertDialog.getLatestAlertDialog();
		NavigationHelper.open(home, item, null);
		assertEquals(home.getString(R.string.tip_service_unavailable), shadowOf(dialogAfter(before)).getMessage());
		waitFor(() -> shown(home.getString(R.string.tip_network_unavailable)));
		item.actionType = 281;
		NavigationHelper.open(home, item, null);
		waitFor(() -> shown(home.getString(R.string.network_unavailable)));
	}

	/**
	 * Scans all dialogs shown so far, not only the latest, so two dialogs can appear in either
	 * order.
	 */
	private static boolean shown(String message) {
		return org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
				.anyMatch(dialog -> dialog instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage())));
	}

	@Test
	public void shopDetailShowsFieldsDialsAndRunsItsPage() throws Exception {
		main home = startMain();
		CoreTest.tapHomeItem(home, "Nearby shops");
		BaseActivity list = next(home);
		tapShop(list, "Lakeside Bakery");
		// The list opens the detail with startActivityForResult, so the intent comes from the
		// for-result queue and not from next().
		waitForStartForResult(list);
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		String text = screenText(page);
		assertTrue(text, text.contains("Lakeside Bakery\n营业时间: 07:00-19:00\nBread, cakes, coffee\n折\nBread and cakes baked every morning.\n3 West Lake Road\n0571-88001501"));
		page.findViewById(R.id.around_detail_dial).performClick();
		Intent dial = shadowOf(page).getNextStartedActivity();
		// The dial button starts an intent whose data is tel: plus the phone shown on the page.
		assertEquals("tel:0571-88001501", dial.getDataString());
		// its page: the action link opens another location, the group link lists its actions
		WebView web = (WebView) page.findViewById(R.id.around_detail_web);
		// Robolectric's WebView does not render, so the HTML is fetched again from the stub
		// server's last loaded URL, and its links are passed to the client by hand.
		String html = new String(new java.net.URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), "UTF-8");
		WebViewClient client = shadowOf(web).getWebViewClient();
		Matcher link = Pattern.compile("href=\"(action:[^\"]*)\"").matcher(html);
		assertTrue(link.find());
		// Unescapes &amp; from the HTML attribute first. A true return means the app handled the
		// action: link itself instead of loading it.
		assertTrue(client.shouldOverrideUrlLoading(web, link.group(1).replace("&amp;", "&")));
		waitForStartForResult(page);
		// The action link opens another location's detail for a result, carrying its ShopInfo
		// under the AroundShopDetail extra.
		assertEquals("Hill Tea House", ((ShopInfo) shadowOf(page).getNextStartedActivityForResult().intent.getSerializableExtra("AroundShopDetail")).name);
		// An actiongroup: link shows a chooser dialog; its first item is the Nearby shops action.
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:1501"));
		AlertDialog group = dialogAfter(null);
		assertEquals("Nearby shops", shadowOf(group).getItems()[0]);
		// the alert its script raises, and its download asks first
		Matcher alert = Pattern.compile("alert\\('([^']*)'\\)").matcher(html);
		assertTrue(alert.find());
		// The JsResult callback does nothing. The chrome client is expected to turn the alert into
		// a native AlertDialog with the same text.
		shadowOf(web).getWebChromeClient().onJsAlert(web, "", alert.group(1), new JsResult(r -> { }));
		AlertDialog shown = dialogAfter(group);
		assertEquals("Discounts today at Lakeside Bakery", shadowOf(shown).getMessage());
		Matcher download = Pattern.compile("href=\"(http[^\"]*LocMenu[^\"]*)\"").matcher(html);
		assertTrue(download.find());
		// A download of the menu link first asks in a dialog. Its positive button starts an
		// activity with the download URL as data.
		shadowOf(web).getDownloadListener().onDownloadStart(download.group(1), "", "", "", 1);
		dialogAfter(shown).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(download.group(1), shadowOf(page).getNextStartedActivity().getDataString());
		// a location without phone or hours: placeholders, and dial does nothing
		tapShop(list, "Corner Grocer");
		waitForStartForResult(list);
		BaseActivity grocer = Robolectric.buildActivity(BaseActivity.class, shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// A location without hours shows the 暂无 placeholder, and one without a phone shows the
		// shop_no_call text.
		assertTrue(screenText(grocer).contains("营业时间: 暂无"));
		assertTrue(screenText(grocer).contains(grocer.getString(R.string.shop_no_call)));
		// Empties the started-activity queue so the null check below sees only what the dial click
		// started.
		while (shadowOf(grocer).getNextStartedActivity() != null) {
		}
		grocer.findViewById(R.id.around_detail_dial).performClick();
		assertNull(shadowOf(grocer).getNextStartedActivity());
	}

	@Test
	public void mapCardShowsThePlaceAndCalls() throws Exception {
		// Builds the ShopInfo straight from the stub server's detail response for location 1502
		// through HttpClient, without going through the list.
		ShopInfo shop = new ShopInfo(HttpClient.request(RuntimeEnvironment.getApplication(), server.url() + "/weshop/shoploc/wslocdetails.aspx?locId=1502", 0, false, false).getNode("Detail"));
		// Latitude and Longitude are int extras, and they reappear unchanged as Lat and Lng in the
		// photo's tag.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapCardActivity.class).putExtra("MapCard", shop).putExtra("Latitude", 30250000).putExtra("Longitude", 120160000);
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		String text = screenText(card);
		// The name appears twice, as title and card heading, followed by address, distance and
		// phone.
		assertTrue(text, text.contains("Hill Tea House\nHill Tea House\n18 Longjing Road\n620 m\n0571-88001502"));
		assertTrue(String.valueOf(card.findViewById(R.id.map_card_photo).getTag()).endsWith("SourceID=loc1502&Lat=30250000&Lng=120160000"));
		card.findViewById(R.id.map_card_call).performClick();
		assertEquals("tel:0571-88001502", shadowOf(card).getNextStartedActivity().getDataString());
	}

	@Test
	public void mapListsLocateMePauseRestoreAndReportKeyErrors() throws Exception {
		main home = startMain();
		ActionItem item = new ActionItem();
		item.actionType = 16009;
		NavigationHelper.open(home, item, null);
		CListGMapView gmap = Robolectric.buildActivity(CListGMapView.class, shadowOf(home).getNextStartedActivity()).setup().get();
		LocationManager locations = (LocationManager) gmap.getSystemService(Context.LOCATION_SERVICE);
		// Both providers are off, so the first locate tap finds no location source.
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		// on, with location services off: the settings open
		gmap.findViewById(R.id.map_locate).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(CListGMapView.getMap(gmap).isMyLocationEnabled());
		assertTrue(CListGMapView.getMap(gmap).getUiSettings().isCompassEnabled());
		assertEquals(R.drawable.map_locate_on, shadowOf(gmap.findViewById(R.id.map_locate).getBackground()).getCreatedFromResId());
		assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(gmap).getNextStartedActivity().getAction());
		// off, then on again with a fix: the camera goes there
		gmap.findViewById(R.id.map_locate).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(CListGMapView.getMap(gmap).isMyLocationEnabled());
		assertEquals(R.drawable.map_locate_off, shadowOf(gmap.findViewById(R.id.map_locate).getBackground()).getCreatedFromResId());
		shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(30.25);
		fix.setLongitude(120.16);
		shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
		// With the network provider on and a last known fix, the third tap moves the camera to the
		// fix.
		gmap.findViewById(R.id.map_locate).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(30.25, CListGMapView.getMap(gmap).lastCameraUpdate.target.latitude, 0.0001);
		// the Baidu map list pauses its map and takes back its state
		item.actionType = 16008;
		NavigationHelper.open(home, item, null);
		ActivityController<CListMapView> baidu = Robolectric.buildActivity(CListMapView.class, shadowOf(home).getNextStartedActivity()).setup();
		baidu.pause();
		// getInstance returns the map of the newest CListMapView, and pause is forwarded to it.
		assertTrue(CListMapView.getInstance().paused);
		Bundle state = new Bundle();
		baidu.saveInstanceState(state).stop().destroy();
		// The new activity receives the saved Bundle in create and restoreInstanceState. Bundle
		// does not override equals, so the assertion checks that the map got that same Bundle
		// object.
		Robolectric.buildActivity(CListMapView.class).create(state).start().restoreInstanceState(state).resume();
		assertEquals(state, CListMapView.getInstance().restoredState);
		// a rejected map key is told and the map marked not ready
		MyApplication app = MyApplication.instance;
		assertTrue(app.mapInitialized);
		// The app marked the map ready at start. A permission-state callback with 0 shows the
		// map_key_error toast and clears mapInitialized.
		app.mapManager.listener.onGetPermissionState(0);
		assertEquals(app.getString(R.string.map_key_error), ShadowToast.getTextOfLatestToast());
		assertFalse(app.mapInitialized);
	}
}
