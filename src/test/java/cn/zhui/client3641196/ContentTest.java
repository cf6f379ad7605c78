/*
 * Drives the app's content pages under Robolectric against the stub server that AppTest provides.
 * Each test starts the home activity and opens a page, either by tapping a home menu cell or
 * through NavigationHelper. It hosts the started intent in a BaseActivity and then polls with
 * waitFor until background loads reach the screen. Between steps the tests edit server.store
 * directly, so the next load, retry or pull reflects the change. The tests cover a paged news list
 * and its article menu, a failed list that recovers, a paged picture grid reloaded by a pull, and
 * a shake page fed a fake accelerometer event.
 */
package cn.zhui.client3641196;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

import cn.zhui.client3641196.component.PullRefreshLayout;
import cn.zhui.client3641196.view.CListFullView;
import cn.zhui.client3641196.view.CListGridImgTxtView;
import unnamed.ActionItem;
import unnamed.NavigationHelper;

/** Content lists, the picture grid, an article with its menu, the shake page. */
public class ContentTest extends AppTest {

	/** Taps the home menu's row of that name and gives the intent it started. */
	static Intent openFromHome(String name) throws Exception {
		// setup() takes main through create, start and resume, but the grid's adapter only arrives
		// after the menu loads, hence the wait.
		main home = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.grid);
		waitFor(() -> grid.getAdapter() != null);
		// The loop does not stop at a match, so every cell with that name is clicked. If no cell
		// matches, nothing is started and the wait below is never satisfied.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((ActionItem) grid.getAdapter().getItem(i)).name.equals(name)) {
				// getView with a null convertView inflates a fresh cell outside the grid.
				// performClick runs that cell's listener without any layout pass.
				grid.getAdapter().getView(i, null, grid).performClick();
			}
		}
		// The intent is only peeked until it exists, and is then popped so that later checks on
		// this activity start from an empty queue.
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		return shadowOf(home).getNextStartedActivity();
	}

	/**
	 * Depth-first, pre-order search that tests the root itself first and returns the first match,
	 * or null when no view in the tree is of that type.
	 */
	static <T> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * The page a BaseActivity shows is decided by the intent's extras, so the same class hosts
	 * every content page here.
	 */
	private static BaseActivity page(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/** Pulls the list or grid down from its top by dy pixels and lets go. */
	private static void pull(PullRefreshLayout layout, float dy) {
		// Four events share x = 10 and are spaced 10 ms apart, with two moves so the layout sees a
		// gradual drag. For dy = 400, y goes 10, then 210, then 410, and the release is at 410.
		layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 10 + dy / 2, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 10 + dy, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, 10 + dy, 0));
	}

	@Test
	public void contentListPagesAppendsAndOpensAnArticleWithItsMenu() throws Exception {
		BaseActivity page = page(openFromHome("News"));
		ListView list = CListFullView.getListView(find(page.getWindow().getDecorView(), CListFullView.class));
		waitFor(() -> screenText(page).contains("Market opens on Sunday"));
		// Page 1 from the stub server has five rows; the single row appended later shows that page
		// 2 holds one more.
		assertEquals(5, list.getAdapter().getCount());
		// the list's end fetches page 2, appended below page 1
		list.setSelection(4);
		waitFor(() -> list.getAdapter().getCount() == 6);
		assertEquals("Closed on the 25th", ((unnamed.FeedItem) list.getAdapter().getItem(5)).title);
		// a row opens its article whole
		list.performItemClick(list.getChildAt(0), 0, 0);
		// The article is started for result, so its intent is read from the for-result queue and
		// hosted in a BaseActivity of its own.
		waitForStartForResult(page);
		BaseActivity article = page(shadowOf(page).getNextStartedActivityForResult().intent);
		waitFor(() -> screenText(article).contains("The weekend market opens at eight"));
		// More: back to top, and the original page since it has one
		View more = ((ViewGroup) article.findViewById(R.id.header_content)).getChildAt(0);
		more.performClick();
		android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		assertEquals(2, menu.getMenu().size());
		assertEquals("Open the original", menu.getMenu().getItem(1).getTitle().toString());
		// Item id 2 is the entry at index 1, Open the original. Its intent is a plain ACTION_VIEW
		// on the page's address.
		menu.getMenu().performIdentifierAction(2, 0);
		Intent original = shadowOf(article).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, original.getAction());
		assertTrue(original.getDataString().endsWith("/web/Page.aspx?Name=market"));
	}

	@Test
	public void failedListShowsTheServersMessageAndItsRowRetries() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		// The page is opened by handing NavigationHelper an action directly rather than through a
		// menu cell. Its sourceId names a column the server does not yet have, so the first load
		// fails with the server's own message.
		ActionItem item = new ActionItem();
		item.actionType = 16001;
		item.sourceId = "tips";
		NavigationHelper.open(home, item, null);
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		BaseActivity page = page(shadowOf(home).getNextStartedActivity());
		waitFor(() -> screenText(page).contains("There is no column tips."));
		// The column and one content row are inserted only after the failure. The retry tapped
		// below must therefore fetch fresh data rather than reuse the failed result.
		server.store.insert("Column", stubserver.Store.row("Id", "tips", "Kind", "Forum", "PageSize", "5"));
		server.store.insert("Content", stubserver.Store.row("Column", "tips", "Title", "Keep pears cool", "Author", "ann", "Replies", "2", "Time", "today"));
		ListView list = CListFullView.getListView(find(page.getWindow().getDecorView(), CListFullView.class));
		// Row 0 is the row that shows the failure; clicking it requests the list again.
		list.performItemClick(list.getChildAt(0), 0, 0);
		waitFor(() -> screenText(page).contains("ann · 2 replies · today"));
		assertFalse(screenText(page).contains("There is no column"));
	}

	@Test
	public void pictureGridPagesAndAPullReloadsIt() throws Exception {
		BaseActivity page = page(openFromHome("Photos"));
		CListGridImgTxtView view = find(page.getWindow().getDecorView(), CListGridImgTxtView.class);
		GridView grid = find(view, GridView.class);
		// Page 1 of the grid holds six photos. Selecting position 5 reaches the end and pages in
		// one more, for seven.
		waitFor(() -> grid.getAdapter().getCount() == 6);
		grid.setSelection(5);
		waitFor(() -> grid.getAdapter().getCount() == 7);
		assertFalse(CListGridImgTxtView.getProgressDialog(view).isShowing());
		// the first photo is taken down; a pull from the top shows page 1 anew
		server.store.rows("Content").remove(server.store.find("Content", "Id", "301"));
		grid.setSelection(0);
		// Scrolling to the top and idling the main looper lets the grid settle at its first row
		// before the pull, since a pull only refreshes from the top.
		shadowOf(Looper.getMainLooper()).idle();
		pull(CListGridImgTxtView.getRefreshList(view), 400);
		waitFor(() -> grid.getAdapter().getCount() == 6);
		assertEquals("Market stall", ((unnamed.FeedItem) grid.getAdapter().getItem(0)).title);
	}

	@Test
	public void shakeOpensTheColumnsNextArticle() throws Exception {
		android.hardware.SensorManager sensors = (android.hardware.SensorManager) org.robolectric.RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.SENSOR_SERVICE);
		// The accelerometer is registered with the shadow SensorManager before the page is built,
		// so the page finds a sensor when it registers its listener.
		shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
		BaseActivity page = page(openFromHome("Shake"));
		assertTrue(screenText(page).contains("Shake your phone"));
		// An x acceleration of 30 with y and z at zero is sent to every registered listener and is
		// taken as a shake.
		shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder(
				sensors.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER), new float[] { 30, 0, 0 }).build());
		waitForStartForResult(page);
		BaseActivity article = page(shadowOf(page).getNextStartedActivityForResult().intent);
		waitFor(() -> screenText(article).contains("The weekend market opens at eight"));
		// The server stores one Shake row per shake request, so exactly one means the event was
		// acted on once.
		assertEquals(1, server.store.rows("Shake").size());
	}
}
