/*
 * Covers main, the entry activity whose grid menu is loaded from the stub server, and
 * BaseActivity, the page host that main's menu cells open. Helpers start main and wait for its
 * grid adapter, tap a home cell by name, and build a BaseActivity from the intent main started.
 * The cart page is the shared target for most tests. Tests check the cart's rows and spec prices,
 * the load-failure dialog when the server is down, and the first-run overlay, tabs and sliding
 * panel. They also check the slide menu's Home, refresh, action and More rows, and the image
 * viewer's key menu with its save.
 */
package cn.zhui.client3641196;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The home menu, the page host, the slide menu and Home from anywhere. */
public class CoreTest extends AppTest {

	private main startMain() throws Exception {
		// Waiting for the grid's adapter means the menu request has finished, so callers can read
		// cells at once.
		main activity = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.grid);
		waitFor(() -> grid.getAdapter() != null);
		return activity;
	}

	/** Taps the home grid's cell of that name. */
	public static void tapHomeItem(main home, String name) {
		// The grid's adapter must already be set, as startMain ensures. Unlike the ContentTest
		// helper, this stops at the first cell with the name and fails loudly when there is none.
		GridView grid = (GridView) home.findViewById(R.id.grid);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((unnamed.ActionItem) grid.getAdapter().getItem(i)).name.equals(name)) {
				grid.getAdapter().getView(i, null, grid).performClick();
				return;
			}
		}
		throw new AssertionError("no home item " + name);
	}

	/** Opens the cart from the home menu and gives the BaseActivity it started. */
	private BaseActivity openCart(main home) throws Exception {
		tapHomeItem(home, "My cart");
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent intent = shadowOf(home).getNextStartedActivity();
		// The cart cell must launch the generic page host, not an activity of its own.
		assertEquals(BaseActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	@Test
	public void homeMenuComesFromTheServerAndOpensThroughNavigation() throws Exception {
		// a line with a spec is priced by its spec: olive oil "Large"
		server.store.insert("Cart", stubserver.Store.row("UserId", "0", "ItemId", "501", "SkuId", "5012", "Count", "1", "Time", "2026-12-03 10:00"));
		main home = startMain();
		// getMenu exposes the menu main loaded; enabled holding true shows the server's menu
		// reached the activity.
		assertTrue(main.getMenu(home).enabled);
		BaseActivity page = openCart(home);
		String text = screenText(page);
		assertTrue(text, text.contains("My cart"));
		assertTrue(text, text.contains("Green Grocer Apple"));
		assertTrue(text, text.contains("¥7.00"));
		ListView rows = (ListView) page.findViewById(R.id.list);
		// Row 1 is the line inserted above. Its name and price views are read from a freshly built
		// row and joined with a space for a single comparison.
		View oil = rows.getAdapter().getView(1, null, rows);
		assertEquals("Corner Deli Olive oil ¥35.00", ((android.widget.TextView) oil.findViewById(R.id.name)).getText() + " "
				+ ((android.widget.TextView) oil.findViewById(R.id.price)).getText());
	}

	@Test
	public void failedMenuShowsTheLoadFailure() throws Exception {
		// Stopping the server before main is built makes the menu request itself fail. The
		// resulting AlertDialog's message must be exactly the load_failed string.
		server.stop();
		main home = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
		assertEquals(home.getString(R.string.load_failed), shadowOf((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getMessage().toString());
	}

	@Test
	public void pageHostShowsTabsOverlayAndSlidesTheMenu() throws Exception {
		BaseActivity page = openCart(startMain());
		// first page ever: the overlay shows until tapped
		assertEquals(View.VISIBLE, page.overlayView.getVisibility());
		page.overlayView.performClick();
		assertEquals(View.GONE, page.overlayView.getVisibility());
		// tabs from the app menu; choosing one embeds its page
		assertTrue(screenText(page).contains("Cart"));
		// Selecting tab 0 embeds that tab's page in the host, which then loads the cart rows.
		page.selectTab(0, true);
		waitFor(() -> screenText(page).contains("Green Grocer Apple"));
		// the menu button slides the page aside, a touch on the page slides it back
		View panel = (View) page.findViewById(R.id.header_title).getParent().getParent().getParent();
		page.findViewById(R.id.header_content).performClick();
		waitFor(() -> panel.getTranslationX() > 0);
		// Idling a full second lets the slide-out animation finish before the touch. The second
		// idle lets the slide back run, so translationX returns to 0.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		page.handleTouch();
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		waitFor(() -> panel.getTranslationX() == 0);
	}

	@Test
	public void slideMenuHomeReturnsToMainAndRefreshReloads() throws Exception {
		BaseActivity page = openCart(startMain());
		ListView menu = firstList(page.getWindow().getDecorView());
		// row 1 is refresh (102): the page loads again in place
		menu.getAdapter().getView(1, null, menu).performClick();
		waitFor(() -> screenText(page).contains("Green Grocer Apple"));
		// row 2 opens its own action
		menu.getAdapter().getView(2, null, menu).performClick();
		waitForStartForResult(page);
		// Only row 2's own action would put ShopCartListInfo on the intent, which tells it apart
		// from the refresh and More rows.
		assertTrue(shadowOf(page).getNextStartedActivityForResult().intent.hasExtra("ShopCartListInfo"));
		// row 3 is More (101) with its fixed label: it opens its row's action, my orders
		View more = menu.getAdapter().getView(3, null, menu);
		assertEquals(page.getString(R.string.menu_more), ((android.widget.TextView) more.findViewById(R.id.slide_text)).getText().toString());
		more.performClick();
		waitForStartForResult(page);
		assertTrue(shadowOf(page).getNextStartedActivityForResult().intent.hasExtra("Order"));
		// row 0 is Home
		menu.getAdapter().getView(0, null, menu).performClick();
		Intent home = shadowOf(page).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// The flags must be exactly CLEAR_TOP together with SINGLE_TOP and nothing more, so the
		// existing main comes to the front instead of a new one being stacked.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
	}

	@Test
	public void imageViewerMenuGoesHomeAndSaves() throws Exception {
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class,
				new Intent().putExtra("SourceID", "item1")).setup().get();
		// The picture address is built from the SourceID extra.
		assertTrue(ImageViewerActivity.getImageUrl(viewer).contains("/utility/Picture.aspx?SourceID=item1"));
		// A null KeyEvent is passed; the menu keycode alone makes the viewer show its list.
		viewer.onKeyDown(KeyEvent.KEYCODE_MENU, null);
		ListView menu = (ListView) viewer.findViewById(R.id.list);
		assertEquals(View.VISIBLE, menu.getVisibility());
		menu.getAdapter().getView(0, null, menu).performClick();
		Intent home = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		// Row 1 saves the picture; the wait covers the save finishing before its toast appears.
		menu.getAdapter().getView(1, null, menu).performClick();
		waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
		assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("Saved to"));
	}

	/**
	 * Same depth-first, pre-order search as the find helpers elsewhere, returning the first
	 * ListView or null.
	 */
	private static ListView firstList(View view) {
		if (view instanceof ListView) {
			return (ListView) view;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				ListView found = firstList(((android.view.ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
