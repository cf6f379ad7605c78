/*
 * Robolectric tests cover a shop's and an item's comment lists against the stub server:
 * PagedListView paging and a retry after a failed page, likes, the mine tab, replies, sending,
 * deleting, reloads on result 222, and what guests are told. open() sets the shared activity, list
 * and view fields that content() and the tests read. logIn may be called again mid-test, and the
 * next request carries the new user's token. Work the app posts to the paused main looper runs
 * only when idled, so frames() advances the clock while polling, and settle() waits out background
 * threads before idling.
 */
package cn.zhui.client3641196;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import cn.zhui.client3641196.component.PagedListView;
import cn.zhui.client3641196.view.WeShopCommentListView;
import stubserver.Store;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.CommentItem;
import unnamed.NavigationHelper;

/** A shop's and an item's comment lists (paging, all/mine, like, reply, send, delete). */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
public class CommentListTest extends AppTest {
	/**
	 * These three fields are set by open() and point at the latest comment screen.
	 */
	private BaseActivity activity;
	private WeShopCommentListView view;
	private PagedListView list;

	/**
	 * For example, logIn("401") maps token t401 to user 401 in the stub store and makes it the
	 * app's token.
	 */
	private void logIn(String user) {
		server.store.tokens.put("t" + user, user);
		AppConfig.loginToken = "t" + user;
		MyApplication.isLoggedIn = true;
	}

	/** Opens the home row of that name and the comment list it starts. */
	private void open(String name) throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> ((GridView) home.findViewById(R.id.grid)).getAdapter() != null);
		CoreTest.tapHomeItem(home, name);
		// No wait before taking the intent, so the home row must start its activity during the
		// tap.
		activity = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		list = (PagedListView) activity.findViewById(R.id.comment_list);
		// The list's parent holds the tab, the input and the send button.
		view = (WeShopCommentListView) list.getParent();
		// The adapter is set only after the first page arrives.
		waitFor(() -> list.getAdapter() != null);
	}

	/** Waits as waitFor does, letting frames (layout, animation) pass. */
	private static void frames(java.util.function.BooleanSupplier condition) throws Exception {
		// Each poll advances the main looper 50 ms, so delayed layout passes and animations run;
		// plain waitFor only polls.
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			return condition.getAsBoolean();
		});
	}

	/** Waits for the threads started since before to end, then runs what they posted. */
	private static void settle(Set<Thread> before) throws Exception {
		// Threads alive now but absent from before count as started since. Once all have ended,
		// idling applies the results they posted.
		Set<Thread> started = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		started.removeAll(before);
		waitFor(() -> started.stream().noneMatch(Thread::isAlive));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String content(int position) {
		return ((CommentItem) list.getAdapter().getItem(position)).content;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static String dialogMessage() {
		// Falls back to "" so the equality checks inside waitFor never see a missing dialog.
		return ShadowDialog.getLatestDialog() instanceof AlertDialog
				? String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()) : "";
	}

	@Test
	public void shopCommentsPageLikeAndFilterMine() throws Exception {
		logIn("401");
		// The store already holds 2 comments for shop 401, so there are 25 in all. The first page
		// shows the newest 20, and the second page brings the last 5.
		for (int i = 1; i <= 23; i++) {
			server.store.insert("Comment", Store.row("TargetId", "401", "SourceId", "1", "UserId", "402", "Content", "Review " + i, "ParentId", "0", "Time", "2026-12-04 10:00"));
		}
		open("Shop reviews");
		assertEquals(20, list.getAdapter().getCount());
		assertEquals("Review 23", content(0));
		assertFalse(list.isLastPage);
		// a page that fails (the shop closed meanwhile) is asked for again at the next scroll
		Map<String, String> shop = server.store.find("Shop", "Id", "401");
		server.store.rows("Shop").remove(shop);
		list.setSelection(19);
		waitFor(() -> "This shop is closed.".equals(dialogMessage()));
		server.store.rows("Shop").add(shop);
		// the list's end loads the last page, and no more after it
		list.setSelection(19);
		frames(() -> list.getAdapter().getCount() == 25);
		assertEquals("Beautiful joinery.", content(24));
		assertTrue(list.isLastPage);
		// After the last page, selecting the last row requests nothing, and the count stays 25
		// after 200 ms.
		list.setSelection(24);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(25, list.getAdapter().getCount());
		// a like raises the count shown
		View row = list.getAdapter().getView(24, null, list);
		assertEquals(View.GONE, row.findViewById(R.id.comment_list_item_bottom_pic).getVisibility());
		assertEquals("Likes 1", text(row, R.id.tv_wscomment_list_like_count));
		// Liking as user 402 adds a second Approval row for comment 4101, and the row's count
		// updates in place.
		logIn("402");
		row.findViewById(R.id.ll_wscomment_list_container).performClick();
		waitFor(() -> text(row, R.id.tv_wscomment_list_like_count).equals("Likes 2"));
		assertEquals("Thanks for your like.", ShadowToast.getTextOfLatestToast());
		assertEquals(2, server.store.where("Approval", "CommentId", "4101").size());
		// the mine tab shows only Tom's own
		logIn("401");
		view.findViewById(R.id.comment_tab).performClick();
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("Thank you, Mia!", content(0));
		// with no network a like sends nothing and leaves the screen free
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		list.getAdapter().getView(0, null, list).findViewById(R.id.ll_wscomment_list_container).performClick();
		assertFalse(WeShopCommentListView.getProgressDialog(view).isShowing());
	}

	@Test
	public void itemCommentsReplySendAndDeleteOwn() throws Exception {
		logIn("401");
		open("Chair comments");
		assertEquals(1, list.getAdapter().getCount());
		// Lets the list lay out its children so getChildAt finds the row.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		View mia = list.getChildAt(0);
		// Another user's comment has no delete control. Tapping its reply control fills the input
		// with an @ mention.
		assertEquals(View.GONE, mia.findViewById(R.id.comment_list_item_time_like).getVisibility());
		mia.findViewById(R.id.comment_list_item_bottom_pic).performClick();
		TextView input = (TextView) view.findViewById(R.id.comment_input);
		assertEquals("@Mia:", input.getText().toString());
		input.append(" Glad you like it.");
		view.findViewById(R.id.comment_send).performClick();
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("@Mia: Glad you like it.", content(0));
		assertEquals("", input.getText().toString());
		// The reply is stored with ReplyId 4103, the comment it answers, and shown first.
		assertEquals("4103", server.store.find("Comment", "Content", "@Mia: Glad you like it.").get("ReplyId"));
		// deleting one's own fades its row out
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		list.getChildAt(0).findViewById(R.id.comment_list_item_time_like).performClick();
		// The deleted row fades out before removal, so frames advances the clock until the count
		// drops.
		frames(() -> list.getAdapter().getCount() == 1);
		assertEquals("Sturdy and comfortable.", content(0));
		assertEquals(1, server.store.where("Comment", "TargetId", "411").size());
		// a page returning 222 reloads the item's comments, and the mine tab shows Tom's own there
		server.store.insert("Comment", Store.row("TargetId", "411", "SourceId", "0", "UserId", "401", "Content", "Oiled it today.", "ParentId", "0", "Time", "2026-12-05 10:00"));
		// Request 60234 with result 222 makes the screen reload its comments.
		activity.onActivityResult(60234, 222, null);
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("Oiled it today.", content(0));
		view.findViewById(R.id.comment_tab).performClick();
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("Oiled it today.", content(0));
	}

	@Test
	public void anEmptyListTakesAFirstCommentAndKeepsItThroughAFailedRefresh() throws Exception {
		logIn("401");
		// Removes every comment of shop 401 so the list opens empty.
		server.store.rows("Comment").removeIf(comment -> "401".equals(comment.get("TargetId")));
		open("Shop reviews");
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		((TextView) view.findViewById(R.id.comment_input)).setText("Open on Sundays now.");
		view.findViewById(R.id.comment_send).performClick();
		// Waits until the first comment is laid out as a row, then settle lets the send thread and
		// anything it started finish.
		frames(() -> list.getChildCount() == 1);
		settle(before);
		assertEquals(1, list.getAdapter().getCount());
		// while the shop is closed a refresh keeps the list, and the mine tab closes its progress
		Map<String, String> shop = server.store.find("Shop", "Id", "401");
		server.store.rows("Shop").remove(shop);
		before = Thread.getAllStackTraces().keySet();
		// The refresh fails while the shop is missing and keeps the one comment.
		activity.onActivityResult(60234, 222, null);
		settle(before);
		assertEquals(1, list.getAdapter().getCount());
		view.findViewById(R.id.comment_tab).performClick();
		// The mine tab's request fails too, and its progress dialog must close anyway.
		waitFor(() -> !WeShopCommentListView.getProgressDialog(view).isShowing());
		// a refresh to no comments shows none
		server.store.rows("Shop").add(shop);
		server.store.rows("Comment").removeIf(comment -> "401".equals(comment.get("TargetId")));
		activity.onActivityResult(60234, 222, null);
		// Both counts must reach 0, so no stale row stays drawn after the empty refresh.
		frames(() -> list.getAdapter().getCount() == 0 && list.getChildCount() == 0);
	}

	@Test
	public void guestsAreToldWhyAndReturnWith222Reloads() throws Exception {
		// No logIn here, so the screen runs as a guest.
		open("Shop reviews");
		assertEquals(2, list.getAdapter().getCount());
		// a guest may neither like nor comment, and has no comments of his own
		list.getAdapter().getView(0, null, list).findViewById(R.id.ll_wscomment_list_container).performClick();
		waitFor(() -> "Please log in first.".equals(ShadowToast.getTextOfLatestToast()));
		((TextView) view.findViewById(R.id.comment_input)).setText("Hello");
		view.findViewById(R.id.comment_send).performClick();
		waitFor(() -> "Please log in to comment.".equals(dialogMessage()));
		view.findViewById(R.id.comment_tab).performClick();
		waitFor(() -> activity.getString(R.string.comment_mine_empty).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, list.getAdapter().getCount());
		// The list's action parameter names shop 401 and source 1.
		assertEquals("&ShopID=401&SourceID=1", WeShopCommentListView.getActionItem(view).actionParam);
		// a page returning 222 (a comment written) reloads the list
		server.store.insert("Comment", Store.row("TargetId", "401", "SourceId", "1", "UserId", "402", "Content", "Came back for more.", "ParentId", "0", "Time", "2026-12-05 10:00"));
		activity.onActivityResult(60234, 222, null);
		waitFor(() -> list.getAdapter().getCount() == 3);
		assertEquals("Came back for more.", content(0));
		// a closed shop's list says so
		ActionItem closed = new ActionItem();
		closed.actionType = 222;
		closed.actionParam = "&ShopID=999&SourceID=1";
		// Shop 999 is not in the store. The loop skips for-result intents queued earlier until it
		// reaches the one carrying this parameter.
		NavigationHelper.open(activity, closed, null);
		android.content.Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		while (!"&ShopID=999&SourceID=1".equals(((ActionItem) started.getSerializableExtra("CommentList")).actionParam)) {
			started = shadowOf(activity).getNextStartedActivityForResult().intent;
		}
		BaseActivity other = Robolectric.buildActivity(BaseActivity.class, started).setup().get();
		waitFor(() -> "This shop is closed.".equals(dialogMessage()));
		PagedListView closedList = (PagedListView) other.findViewById(R.id.comment_list);
		// The failed first load leaves the list without an adapter.
		assertEquals(null, closedList.getAdapter());
		// once it opens, its mine tab lists the user's own there
		logIn("401");
		server.store.insert("Shop", Store.row("Id", "999", "Name", "Pine Shed", "UserId", "401"));
		server.store.insert("Comment", Store.row("TargetId", "999", "SourceId", "1", "UserId", "401", "Content", "Opening soon.", "ParentId", "0", "Time", "2026-12-06 10:00"));
		// After shop 999 and a comment by user 401 are added, the mine tab loads and sets an
		// adapter holding that one comment.
		other.findViewById(R.id.comment_tab).performClick();
		waitFor(() -> closedList.getAdapter() != null && closedList.getAdapter().getCount() == 1);
	}
}
