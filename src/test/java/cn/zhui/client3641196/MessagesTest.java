/*
 * Drives the messaging screens under Robolectric against the stub server that AppTest holds. Each
 * test seeds Message rows into server.store and opens the conversations list through main's home
 * grid. It then opens a chat from a list row, or through NavigationHelper, and checks what the
 * list and chat views render. logIn must run before a page loads if that page should see a
 * logged-in user. The find, row and text helpers read views straight from adapters, so assertions
 * do not depend on layout, and waitFor holds each step until background loads have settled.
 */
package cn.zhui.client3641196;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import cn.zhui.client3641196.component.MySendMessage;
import cn.zhui.client3641196.view.WeShopMessageHistroyListView;
import cn.zhui.client3641196.view.WeShopMessageLastListView;
import stubserver.Store;
import unnamed.AppConfig;
import unnamed.MessageItem;

/** The conversations list and a chat. */
public class MessagesTest extends AppTest {

	/**
	 * Maps token tok1 to user id 1 in the stub store and makes the app send that token, so later
	 * requests act as user 1; messages seeded with ToUserId 1 therefore land in this user's
	 * conversations.
	 */
	private void logIn() {
		server.store.tokens.put("tok1", "1");
		AppConfig.loginToken = "tok1";
	}

	/** Opens Messages from main's home menu. */
	private BaseActivity openConversations() throws Exception {
		// setup takes the home activity through its lifecycle, but the grid's adapter is filled
		// later, hence the wait before reading it.
		main home = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.grid);
		waitFor(() -> grid.getAdapter() != null);
		// Builds every grid cell and clicks the one labelled Messages; the loop does not stop at a
		// match, so two such cells would both be clicked and only the next started intent would be
		// read.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View item = grid.getAdapter().getView(i, null, grid);
			if (text(item, R.id.label).equals("Messages")) {
				item.performClick();
			}
		}
		// The click only records an intent on the shadow; building BaseActivity from that intent
		// is what actually opens the conversations page.
		Intent intent = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/**
	 * Depth-first search that checks the view itself before its children, in child order, and
	 * returns the first instance of type; it returns null when nothing matches, and callers
	 * dereference the result, so they assume the view exists.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static View row(ListView list, int position) {
		// Passing no recycled view makes the adapter build a fresh row from its current data, even
		// if the list was never laid out.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View row, int id) {
		TextView view = (TextView) row.findViewById(id);
		// Only a VISIBLE view yields its text; INVISIBLE or GONE reads as an empty string, which
		// lets assertions check that a label is hidden, such as the chat's empty title.
		return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
	}

	/**
	 * Keeps the intent of the last chat opened, so the test can hand that same intent back through
	 * receiveResult when the chat returns.
	 */
	private Intent chatIntent;

	/** The chat with Ann (1301), opened by tapping her conversation. */
	private BaseActivity openChat(BaseActivity conversations, ListView list) throws Exception {
		row(list, 0).performClick();
		// Tapping the first row starts the chat for a result; its ActionItem extra names the other
		// user, asserted here to be 1301.
		Intent intent = chatIntent = shadowOf(conversations).getNextStartedActivityForResult().intent;
		assertEquals("&toUID=1301", ((unnamed.ActionItem) intent.getSerializableExtra("MessageHistory")).actionParam);
		// as on a phone, the window is in touch mode, so the chat can scroll to its newest row
		org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		BaseActivity chat = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		WeShopMessageHistroyListView view = find(chat.getWindow().getDecorView(), WeShopMessageHistroyListView.class);
		// Waits for the history adapter to exist and for its first load to finish, so callers can
		// read messages without racing the loader.
		waitFor(() -> view.adapter != null && !WeShopMessageHistroyListView.isLoading(view));
		return chat;
	}

	@Test
	public void conversationsPageByTwentyWithUnreadBadgesOpenChatsAndReloadOnReturn() throws Exception {
		logIn();
		// One hundred unread messages from user 1302 exceed what the badge counts, so that
		// conversation's badge reads 99+ rather than a number.
		for (int i = 0; i < 100; i++) {
			server.store.insert("Message", Store.row("FromUserId", "1302", "ToUserId", "1", "Text", "Ping " + i, "Time", "2026-11-29 10:00", "Read", "0"));
		}
		for (int i = 0; i < 40; i++) {
			// Forty messages to distinct users 2000 to 2039 add enough conversations that the list
			// needs a second page of 20; the empty-string concatenation turns the int into the
			// string a store row holds.
			server.store.insert("Message", Store.row("FromUserId", "1", "ToUserId", "" + (2000 + i), "Text", "Hi", "Time", "2026-11-01 10:00", "Read", "0"));
		}
		BaseActivity page = openConversations();
		WeShopMessageLastListView view = find(page.getWindow().getDecorView(), WeShopMessageLastListView.class);
		ListView list = WeShopMessageLastListView.getListView(view);
		waitFor(() -> list.getAdapter() != null);
		// The first load shows one page of 20 conversations.
		assertEquals(20, list.getAdapter().getCount());
		assertEquals("Ann", text(row(list, 0), R.id.title));
		assertEquals("3", text(row(list, 0), R.id.unread_badge));
		assertEquals("Tell me the price.", text(row(list, 0), R.id.body));
		assertEquals("12-01 14:05", text(row(list, 0), R.id.time));
		assertEquals("99+", text(row(list, 1), R.id.unread_badge));
		// A conversation with no unread messages keeps its badge INVISIBLE rather than GONE.
		assertEquals(View.INVISIBLE, row(list, 2).findViewById(R.id.unread_badge).getVisibility());
		// the end of the list loads the second page, once however often the scroll is told
		((android.widget.AbsListView.OnScrollListener) list.getAdapter()).onScroll(list, 15, 5, 20);
		((android.widget.AbsListView.OnScrollListener) list.getAdapter()).onScroll(list, 15, 5, 20);
		// With the first visible row at 15 and 5 rows visible, 15 + 5 reaches the total of 20, so
		// each call counts as the end of the list; a count of exactly 40, not 60, shows the second
		// call started no extra load. Idling the main looper then flushes posted UI updates before
		// the final check.
		waitFor(() -> list.getAdapter().getCount() == 40 && !WeShopMessageLastListView.isLoading(view));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(40, list.getAdapter().getCount());
		// a tap opens the chat; reading it and coming back reloads the list without Ann's badge
		BaseActivity chat = openChat(page, list);
		// The back key ends the chat with result code 60235, which the test then feeds to the
		// conversations page as if the chat had returned.
		chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(60235, shadowOf(chat).getResultCode());
		shadowOf(page).receiveResult(chatIntent, 60235, null);
		// The reload brings the list back to a single page of 20, and the first row's badge is now
		// hidden.
		waitFor(() -> list.getAdapter().getCount() == 20 && row(list, 0).findViewById(R.id.unread_badge).getVisibility() == View.INVISIBLE);
		assertEquals("Ann", text(row(list, 0), R.id.title));
	}

	@Test
	public void chatShowsHistoryInTimeOrderLoadsOlderPagesPreviewsLinksAndSends() throws Exception {
		logIn();
		// A message from sender id 0 creates the shop-notice conversation that later sits at row
		// 2.
		server.store.insert("Message", Store.row("FromUserId", "0", "ToUserId", "1", "Text", "Open on Sunday too.", "Time", "2026-11-02 08:00", "Read", "1"));
		BaseActivity page = openConversations();
		ListView conversations = WeShopMessageLastListView.getListView(find(page.getWindow().getDecorView(), WeShopMessageLastListView.class));
		waitFor(() -> conversations.getAdapter() != null);
		// a notice from the shop (sender id 0) shows in a row of its own
		assertEquals("Open on Sunday too.", text(row(conversations, 2), R.id.body));
		// Passing row 0 as the view to recycle checks that the notice row still renders its own
		// body when it is handed an ordinary conversation row.
		assertEquals("Open on Sunday too.", text(conversations.getAdapter().getView(2, row(conversations, 0), conversations), R.id.body));
		BaseActivity chat = openChat(page, conversations);
		assertTrue(screenText(chat).contains("Ann"));
		WeShopMessageHistroyListView view = find(chat.getWindow().getDecorView(), WeShopMessageHistroyListView.class);
		ListView list = WeShopMessageHistroyListView.getListView(view);
		List<MessageItem> messages = WeShopMessageHistroyListView.getMessages(view);
		// newest page of 10 in time order, under a load-more row; a label where 20 minutes pass
		assertEquals(11, messages.size());
		assertEquals(0, messages.get(0).id);
		assertEquals("How many do you have?", text(row(list, 1), R.id.content));
		assertEquals("Tell me the price.", text(row(list, 10), R.id.content));
		assertEquals("2026-12-01 11:33", text(row(list, 7), R.id.title));
		assertEquals("", text(row(list, 8), R.id.title));
		// older page
		row(list, 0).performClick();
		// Tapping the load-more row fetches the older page; the list grows to 12, and the oldest
		// message's text then shows at row 0.
		waitFor(() -> messages.size() == 12);
		assertEquals("Hello, are the apples fresh?", text(row(list, 0), R.id.content));
		// the linked message's preview
		View linked = row(list, 9);
		assertEquals("Did you see this one?", text(linked, R.id.content));
		// The arrow on a linked message fills and shows the preview panel inside the history view;
		// its close control sets the panel to GONE.
		linked.findViewById(R.id.arrow_image).performClick();
		assertEquals(View.VISIBLE, WeShopMessageHistroyListView.getPreviewLayout(view).getVisibility());
		assertEquals("Apple", WeShopMessageHistroyListView.getPreviewTitle(view).getText().toString());
		assertEquals("2026-11-28 08:00", WeShopMessageHistroyListView.getPreviewTime(view).getText().toString());
		WeShopMessageHistroyListView.getPreviewClose(view).performClick();
		assertEquals(View.GONE, WeShopMessageHistroyListView.getPreviewLayout(view).getVisibility());
		// send: appears at the bottom and the server holds it
		MySendMessage input = (MySendMessage) chat.findViewById(R.id.input_box);
		// The text includes an ampersand, and the store lookup below matches it exactly, so the
		// message must arrive unaltered.
		MySendMessage.getInputView(input).setText("See you & bye");
		((ViewGroup) input).getChildAt(1).performClick();
		waitFor(() -> messages.size() == 13);
		assertEquals("See you & bye", text(row(list, 12), R.id.content));
		// A successful send clears the input box.
		assertEquals("", input.getText());
		Map<String, String> stored = server.store.find("Message", "Text", "See you & bye");
		// The stored row names logged-in user 1 as sender and the chat's partner 1301 as
		// recipient.
		assertEquals("1", stored.get("FromUserId"));
		assertEquals("1301", stored.get("ToUserId"));
	}

	@Test
	public void guestsAreToldToLogInAndEmptyMessagesAreRefused() throws Exception {
		// Without logIn, opening the conversations page brings up the log-in dialog instead of a
		// list.
		BaseActivity page = openConversations();
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		assertEquals("Please log in first.", shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		// logged in, an empty message is not stored and the server's reason shows
		logIn();
		unnamed.ActionItem item = new unnamed.ActionItem();
		// Action type 240 with a toUID param opens a chat directly through NavigationHelper rather
		// than through a list row.
		item.actionType = 240;
		item.actionParam = "&toUID=1302";
		unnamed.NavigationHelper.open(page, item, null);
		BaseActivity chat = Robolectric.buildActivity(BaseActivity.class, shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
		WeShopMessageHistroyListView view = find(chat.getWindow().getDecorView(), WeShopMessageHistroyListView.class);
		waitFor(() -> view.adapter != null);
		// Counting Message rows before the send proves that refusing the empty message adds
		// nothing to the store.
		int count = server.store.rows("Message").size();
		((ViewGroup) chat.findViewById(R.id.input_box)).getChildAt(1).performClick();
		waitFor(() -> "Please enter a message.".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(count, server.store.rows("Message").size());
	}
}
