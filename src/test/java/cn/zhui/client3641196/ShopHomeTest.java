package cn.zhui.client3641196;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.zhui.client3641196.component.PagedListView;
import stubserver.Store;
import unnamed.ActionItem;
import unnamed.ItemDetail;
import unnamed.NavigationHelper;
import unnamed.ShopHomeItem;

/** A shop's home with its two-column grid, opening an item, and searching the shop. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
public class ShopHomeTest extends AppTest {
	private main home;
	private BaseActivity activity;
	private PagedListView grid;
	private EditText box;

	/** Opens the Oak Workshop from the home menu and waits for its first page of items. */
	private void openShop() throws Exception {
		home = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> ((GridView) home.findViewById(R.id.grid)).getAdapter() != null);
		CoreTest.tapHomeItem(home, "Oak Workshop");
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		activity = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		grid = (PagedListView) activity.findViewById(R.id.shop_items);
		box = (EditText) activity.findViewById(R.id.shop_search_input);
		waitFor(() -> grid.getAdapter() != null);
	}

	private String cell(int row, boolean left) {
		ShopHomeItem item = (ShopHomeItem) grid.getAdapter().getItem(row);
		return left ? item.first.title : item.second == null ? null : item.second.title;
	}

	/** Taps the box open; Robolectric's activity reports focus only as told, so it is told. */
	private void openBox() {
		box.performClick();
		shadowOf(activity).setCurrentFocus(activity.getWindow().getDecorView().findFocus());
	}

	private void search(String text) {
		openBox();
		box.setText(text);
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	private static String dialogMessage() {
		return ShadowDialog.getLatestDialog() instanceof AlertDialog
				? String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()) : "";
	}

	@Test
	public void gridOpensItemsAndSearchPagesThroughMatches() throws Exception {
		for (int i = 1; i <= 20; i++) {
			server.store.insert("Item", Store.row("ShopId", "401", "Name", "Oak stool " + i, "Price", "30.00", "ImageUrl", "${base}/utility/Picture.aspx?SourceID=stool"));
		}
		openShop();
		assertTrue(screenText(activity).contains("Oak Workshop"));
		assertEquals(10, grid.getAdapter().getCount());
		View row = grid.getAdapter().getView(0, null, grid);
		assertEquals("Oak chair", ((TextView) row.findViewById(R.id.lefttitle)).getText().toString());
		assertEquals("¥120.00", ((TextView) row.findViewById(R.id.leftprice)).getText().toString());
		assertEquals("Oak table", ((TextView) row.findViewById(R.id.righttitle)).getText().toString());
		// a tap on a cell opens its item
		row.findViewById(R.id.rightrow).performClick();
		waitFor(() -> {
			while (shadowOf(activity).peekNextStartedActivityForResult() != null && !shadowOf(activity).peekNextStartedActivityForResult().intent.hasExtra("WeShopItemInfo")) {
				shadowOf(activity).getNextStartedActivityForResult();
			}
			return shadowOf(activity).peekNextStartedActivityForResult() != null;
		});
		assertEquals("Oak table", ((ItemDetail) shadowOf(activity).getNextStartedActivityForResult().intent.getSerializableExtra("WeShopItemInfo")).name);
		// searching "oak" shows only the 23 matches, 20 and then 3 at the grid's end
		search("oak");
		waitFor(() -> "Oak stool 16".equals(cell(9, true)) && !grid.isLastPage);
		assertEquals(View.VISIBLE, grid.getAdapter().getView(9, null, grid).findViewById(R.id.rightrow).getVisibility());
		assertEquals(-2, box.getLayoutParams().width);
		assertFalse(box.isFocusable());
		grid.setSelection(9);
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			return grid.getAdapter().getCount() == 12;
		});
		assertTrue(grid.isLastPage);
		assertEquals("Oak stool 20", cell(11, true));
		assertEquals(null, cell(11, false));
		assertEquals(View.INVISIBLE, grid.getAdapter().getView(11, null, grid).findViewById(R.id.rightrow).getVisibility());
		for (int i = 0; i < 12; i++) {
			assertTrue(cell(i, true).startsWith("Oak"));
		}
	}

	@Test
	public void emptySearchClosedShopAndTheSearchBoxClosing() throws Exception {
		openShop();
		assertEquals(3, grid.getAdapter().getCount());
		// a touch on the grid or the bar, the box closed and no view focused, leaves the box closed
		touch(grid);
		touch(activity.findViewById(R.id.shop_search_bar));
		assertFalse(box.isFocusable());
		// no match: the server's message, the grid as it was
		search("teak");
		waitFor(() -> "No items match \"teak\".".equals(dialogMessage()));
		assertEquals(3, grid.getAdapter().getCount());
		// an open box left empty closes on a touch on the grid; with text in it, it stays open
		openBox();
		assertEquals(-1, box.getLayoutParams().width);
		box.setText("wal");
		touch(grid);
		assertTrue(box.isFocusable());
		box.setText(" ");
		touch(grid);
		assertEquals(-2, box.getLayoutParams().width);
		assertFalse(box.isFocusable());
		// a closed shop says so
		ActionItem closed = new ActionItem();
		closed.actionType = 200010;
		closed.actionParam = "&shopId=999";
		NavigationHelper.open(home, closed, null);
		waitFor(() -> "This shop is closed.".equals(dialogMessage()));
	}

	/** Touches the view near its bottom left corner (below the grid's rows). */
	private static void touch(View view) {
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, view.getHeight() - 5, 0);
		view.dispatchTouchEvent(down);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
