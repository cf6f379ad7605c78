/*
 * Tests the friends' feed, a post's detail page and a person's page against the stub server. Each
 * test logs in with a token stored in server.store, reaches the next page by building a
 * BaseActivity from the started intent, and polls until the screen or the view state matches.
 * settle moves the main looper's clock forward while it polls, so work posted with a delay gets to
 * run. Rows are seeded in server.store before a page loads, or between a refresh and its check,
 * which decides what pages 1 and 2 return.
 */
package cn.zhui.client3641196;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.zhui.client3641196.view.PersonDetailPageView;
import cn.zhui.client3641196.view.WeShopFriendDynamicView;
import cn.zhui.client3641196.view.WeiboDetailPageView;
import stubserver.Store;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.ListItem;
import unnamed.NavigationHelper;

/** The friends' feed, a post's page with its comment tabs and share, a person's page. */
public class FeedTest extends AppTest {

	/** Like waitFor, but lets the clock run, for work posted with a delay. */
	private static void settle(BooleanSupplier condition) throws InterruptedException {
		// The 10-second limit counts wall-clock time, not the looper time moved forward below.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			// Each round moves the shadow main looper forward 100 ms so delayed messages that are
			// due can run, then sleeps 5 ms so background work can make progress.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			Thread.sleep(5);
		}
	}

	/** The BaseActivity the page started for a result (60234, as pages open pages). */
	private static BaseActivity next(Activity from) throws Exception {
		// A one-element array lets the lambda keep the found intent from one poll to the next.
		Intent[] found = new Intent[1];
		waitFor(() -> {
			// Each poll takes the next started-for-result intent off the queue; ones with another
			// request code are dropped, and a 60234 intent once found is kept even when later
			// polls find none.
			ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
			found[0] = started != null && started.requestCode == 60234 ? started.intent : found[0];
			return found[0] != null;
		});
		return Robolectric.buildActivity(BaseActivity.class, found[0]).setup().get();
	}

	/** Logs in as demo, opens the member centre and taps its friends' feed entry. */
	private BaseActivity openFeed() throws Exception {
		// AppConfig.loginToken makes the app send t1, which the store maps to user 1, so the
		// member centre and the feed load as that user.
		server.store.tokens.put("t1", "1");
		AppConfig.loginToken = "t1";
		main home = Robolectric.buildActivity(main.class).setup().get();
		// The home grid's adapter is set only after loading, and tapping a home item needs it.
		waitFor(() -> ((GridView) home.findViewById(R.id.grid)).getAdapter() != null);
		CoreTest.tapHomeItem(home, "Member centre");
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		BaseActivity centre = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		((ViewGroup) centre.findViewById(R.id.uc_entries)).getChildAt(3).performClick();
		// The member centre's fourth entry (index 3) is clicked just above, and the feed it starts
		// is built here.
		return next(centre);
	}

	private static String feedTexts(BaseActivity page) {
		StringBuilder texts = new StringBuilder();
		// Joins the text of each item, one per line, so a page of 20 posts splits into 20 lines.
		for (Object item : WeShopFriendDynamicView.getItems(ContentTest.find(page.getWindow().getDecorView(), WeShopFriendDynamicView.class))) {
			texts.append(((ListItem) item).content.text).append('\n');
		}
		return texts.toString();
	}

	/** Opens the post by tapping its card in the feed. */
	private BaseActivity openPost(String text) throws Exception {
		BaseActivity feed = openFeed();
		// The feed's ListView is the view's first child.
		ListView list = (ListView) ContentTest.find(feed.getWindow().getDecorView(), WeShopFriendDynamicView.class).getChildAt(0);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Clicks every row whose text matches and skips null items; if several rows match,
			// next builds the first 60234 start.
			if (list.getAdapter().getItem(i) != null && ((ListItem) list.getAdapter().getItem(i)).content.text.equals(text)) {
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
			}
		}
		BaseActivity post = next(feed);
		// Waits, with the clock running, until the post's text is on screen.
		settle(() -> screenText(post).contains(text));
		return post;
	}

	/** Taps the slide menu's refresh row. */
	private static void tapMenuRefresh(BaseActivity page) {
		ListView menu = ContentTest.find(page.getWindow().getDecorView(), ListView.class);
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			// Every row whose menuType is 102 is clicked; the row view comes from the adapter, so
			// only the click listener set on that view runs.
			if (((ActionItem) menu.getAdapter().getItem(i)).menuType == 102) {
				menu.getAdapter().getView(i, null, menu).performClick();
			}
		}
	}

	/** A message dialog (not the loading one) shows. */
	private static boolean dialogShown() {
		// ProgressDialog extends AlertDialog, so it is excluded by type to skip the loading
		// spinner, and the latest dialog must still be showing.
		return ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
				&& ShadowDialog.getLatestDialog().isShowing();
	}

	@Test
	public void feedShowsPageOneRefreshesAndLoadsMore() throws Exception {
		// the oldest new post reposts a post that is gone: a later page drops it
		server.store.insert("Post", Store.row("UserId", "1402", "Text", "Gone but shared", "RetweetId", "999"));
		// The repost was inserted before these twenty notes, so it is older than all of them and
		// falls to page 2.
		for (int i = 1; i <= 20; i++) {
			server.store.insert("Post", Store.row("UserId", "1401", "Text", "Note " + i));
		}
		BaseActivity page = openFeed();
		WeShopFriendDynamicView view = ContentTest.find(page.getWindow().getDecorView(), WeShopFriendDynamicView.class);
		// Page 1 holds the 20 newest posts, all of them notes, with the newest first.
		settle(() -> screenText(page).contains("Mia\nNote 20\n"));
		assertEquals("Scroll down for more", WeShopFriendDynamicView.getFooter(view).getText().toString());
		// Twenty lines means no other post reached page 1.
		assertEquals(20, feedTexts(page).split("\n").length);
		// the slide menu's refresh reads page 1 again
		server.store.insert("Post", Store.row("UserId", "1", "Text", "My own note"));
		tapMenuRefresh(page);
		// The new post comes first, which shows that the refresh read page 1 from the server
		// again.
		settle(() -> feedTexts(page).startsWith("My own note\nNote 20\n"));
		// with the session gone, a refresh and a scroll to the end fail and each ends its loading
		server.store.tokens.remove("t1");
		TextView footer = WeShopFriendDynamicView.getFooter(view);
		tapMenuRefresh(page);
		// The footer shows Loading… right after the tap and goes back to the idle hint when the
		// load fails.
		assertEquals("Loading…", footer.getText().toString());
		settle(() -> footer.getText().toString().equals("Scroll down for more"));
		ListView list = (ListView) view.getChildAt(0);
		// Calls onScroll with first visible row 0 and a visible count equal to the total, so the
		// adapter sees the end of the list and starts loading the next page.
		WeShopFriendDynamicView.getAdapter(view).onScroll(list, 0, list.getCount(), list.getCount());
		assertEquals("Loading…", footer.getText().toString());
		settle(() -> footer.getText().toString().equals("Scroll down for more"));
		server.store.tokens.put("t1", "1");
		// scrolling to the end loads page 2, without the repost of the lost post
		list.setSelection(list.getCount() - 2);
		settle(() -> WeShopFriendDynamicView.getFooter(view).getText().toString().equals("No more posts"));
		// After Note 1 come three older posts and not the repost inserted first, so page 2 dropped
		// the post whose original, 999, is gone.
		assertEquals("Note 1\nPears are in season\nBest pie in town!\nApple pie for Sunday lunch\n", feedTexts(page).substring(feedTexts(page).indexOf("Note 1\n")));
	}

	@Test
	public void postShowsTabsLoadsMoreCommentsAndShares() throws Exception {
		for (int i = 1; i <= 12; i++) {
			// Twelve added comments plus the post's two existing ones give Comments:14.
			server.store.insert("PostComment", Store.row("PostId", "1401", "UserId", "1402", "Text", "Yum " + i));
		}
		BaseActivity page = openPost("Apple pie for Sunday lunch");
		WeiboDetailPageView view = ContentTest.find(page.getWindow().getDecorView(), WeiboDetailPageView.class);
		String text = screenText(page);
		assertTrue(text, text.contains("Mia's post\n") && text.contains("Mia\nApple pie for Sunday lunch\n") && text.contains("Comments:14\nReposts:1\n"));
		assertEquals(View.VISIBLE, view.findViewById(R.id.image).getVisibility());
		assertEquals(View.GONE, view.findViewById(R.id.wb_retweet).getVisibility());
		// the picture opens the image dialog, and from it the viewer, on the picture's address
		view.findViewById(R.id.image).performClick();
		// The picture starts ImageViewDialogActivity, whose button starts ImageViewerActivity with
		// an address built from the post's id.
		ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
		ContentTest.find(dialog.getWindow().getDecorView(), android.widget.Button.class).performClick();
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, shadowOf(dialog).getNextStartedActivity()).setup().get();
		assertEquals(server.url() + "/utility/Picture.aspx?SourceID=post1401", ImageViewerActivity.getImageUrl(viewer));
		// tab one: the first 10 comments and a load-more row that fetches the next page
		ListView list = (ListView) view.findViewById(R.id.list);
		// Eleven rows: ten comments and then the load-more row, where the tenth comment is Yum 8
		// (two existing comments plus Yum 1 to Yum 8).
		assertEquals(11, list.getAdapter().getCount());
		assertTrue(text, text.contains("Looks great!") && text.contains("Yum 8\nLoad more\n"));
		// Row 10 is the load-more row; the next page adds Yum 9 to Yum 12 and the row disappears,
		// so 10 + 4 = 14 rows remain.
		list.getAdapter().getView(10, null, list).performClick();
		settle(() -> screenText(page).contains("Yum 12\n"));
		assertEquals(14, list.getAdapter().getCount());
		// tab two: the reposts
		view.findViewById(R.id.wb_tab_two).performClick();
		// The tab switch happens asynchronously, so the test waits on the current tab number.
		settle(() -> WeiboDetailPageView.getCurrentTab(view) == 2);
		assertTrue(screenText(page).contains("Noah\nBest pie in town!\n"));
		// share: the title, picture and text the page builds
		view.findViewById(R.id.wb_share).performClick();
		// The share intent carries the address of the post's picture in ImageURL.
		Intent share = shadowOf(page).getNextStartedActivity();
		assertTrue(share.getStringExtra("ImageURL").contains("SourceID=post1401"));
		ShareActivity sharePage = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
		assertTrue(screenText(sharePage).startsWith("A post by Mia\nApple pie for Sunday lunch\nSend\n"));
		ContentTest.find(sharePage.getWindow().getDecorView(), android.widget.Button.class).performClick();
		// Send starts a chooser whose wrapped EXTRA_INTENT holds the post's text.
		Intent chooser = shadowOf(sharePage).getNextStartedActivity();
		assertEquals("Apple pie for Sunday lunch", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void repostShowsTheOriginalAndFailedLoadOffersRetry() throws Exception {
		// A repost of the post opened below, so that post's reposts tab has one entry.
		server.store.insert("Post", Store.row("UserId", "1401", "Text", "So true", "RetweetId", "1402"));
		BaseActivity page = openPost("Best pie in town!");
		WeiboDetailPageView view = ContentTest.find(page.getWindow().getDecorView(), WeiboDetailPageView.class);
		assertEquals(View.GONE, view.findViewById(R.id.image).getVisibility());
		// The repost's card shows its own author and text, followed by the original's, and has no
		// picture of its own.
		assertTrue(screenText(page).contains("Noah\nBest pie in town!\nMia\nApple pie for Sunday lunch\nComments2\nReposts1\n"));
		// no comments: back from the reposts, the comment tab shows none of them
		view.findViewById(R.id.wb_tab_two).performClick();
		// Waits until tab two is current and the repost text is on screen.
		settle(() -> WeiboDetailPageView.getCurrentTab(view) == 2 && screenText(page).contains("So true"));
		view.findViewById(R.id.wb_tab_one).performClick();
		settle(() -> WeiboDetailPageView.getCurrentTab(view) == 1);
		// Back on tab one, tab two's repost text is gone, so the comment tab draws its own rows
		// instead of keeping tab two's.
		assertFalse(screenText(page).contains("So true"));
		// a post that is gone: the failure's choices; Retry loads again
		ActionItem gone = new ActionItem();
		// Opens, with action type 263, a post whose id the store does not have, passing the id in
		// actionParam.
		gone.actionType = 263;
		gone.url = "/weshop/weibo/WbDetail.aspx";
		gone.actionParam = "&PostID=999";
		NavigationHelper.open(page, gone, null);
		BaseActivity failed = next(page);
		waitFor(FeedTest::dialogShown);
		AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("This post is gone.", shadowOf(choices).getTitle().toString());
		assertEquals("Retry", shadowOf(choices).getItems()[0].toString());
		// The post and its comment are added only after the failure, so the reload Retry starts
		// can succeed.
		server.store.insert("Post", Store.row("Id", "999", "UserId", "1402", "Text", "Back again"));
		server.store.insert("PostComment", Store.row("PostId", "999", "UserId", "1401", "Text", "Welcome back"));
		// Item 0 is Retry; the same page reloads and then shows the post and its comment.
		shadowOf(choices).clickOnItem(0);
		settle(() -> screenText(failed).contains("Noah\nBack again\n") && screenText(failed).contains("Welcome back"));
		// no reposts: their tab shows none of the comments
		WeiboDetailPageView shown = ContentTest.find(failed.getWindow().getDecorView(), WeiboDetailPageView.class);
		shown.findViewById(R.id.wb_tab_two).performClick();
		settle(() -> WeiboDetailPageView.getCurrentTab(shown) == 2);
		// This post has no reposts, so its comment must not show on that tab.
		assertFalse(screenText(failed).contains("Welcome back"));
	}

	@Test
	public void personPageLoadsAndRefreshes() throws Exception {
		BaseActivity post = openPost("Apple pie for Sunday lunch");
		// Tapping the author's name starts the person page for a result.
		ContentTest.find(post.getWindow().getDecorView(), WeiboDetailPageView.class).findViewById(R.id.name).performClick();
		BaseActivity page = next(post);
		PersonDetailPageView view = ContentTest.find(page.getWindow().getDecorView(), PersonDetailPageView.class);
		// The page puts its HTML into a WebView with loadDataWithBaseURL; the test waits for the
		// first such load and reads its data.
		waitFor(() -> shadowOf(PersonDetailPageView.getWebView(view)).getLastLoadDataWithBaseURL() != null);
		String html = shadowOf(PersonDetailPageView.getWebView(view)).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("<h2>Mia</h2><p>Bakes on Sundays</p><p>2 posts, 1 followers</p>"));
		assertEquals("Mia", ((TextView) page.findViewById(R.id.header_title)).getText().toString());
		// the slide menu's refresh loads it again
		server.store.insert("Follow", Store.row("UserId", "1402", "FollowUid", "1401"));
		tapMenuRefresh(page);
		waitFor(() -> shadowOf(PersonDetailPageView.getWebView(view)).getLastLoadDataWithBaseURL().data.contains("2 followers"));
	}

	@Test
	public void personPageErrorOffersRetryOrExit() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> ((GridView) home.findViewById(R.id.grid)).getAdapter() != null);
		// The home page loads first, and then the server is stopped so the person page's request
		// fails.
		server.stop();
		ActionItem person = new ActionItem();
		person.actionType = 264;
		person.url = "/weshop/user/WsPersonDetail.aspx";
		person.actionParam = "&Uid=1401";
		NavigationHelper.open(home, person, null);
		// The person page is opened from home without a result, so its intent is taken with
		// getNextStartedActivity.
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		waitFor(FeedTest::dialogShown);
		AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Notice", shadowOf(error).getTitle().toString());
		// retry tries again (and fails again); exit closes the page
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != error && dialogShown());
		assertFalse(page.isFinishing());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// After the negative button is clicked, the page finishes.
		waitFor(page::isFinishing);
	}
}
