/*
 * Drives a one-person chat screen whose loading runs off the UI thread. setData inflates the
 * layout, wires the scroll listener, the send box and the preview panel, installs a key listener
 * on the activity, and starts a thread running the shared HistoryLoadTask. Once a page is stored
 * through setData(view, result), onDataEnd collects its linked messages, fires the result callback
 * and posts a HistoryRenderTask to the activity handler, so views are touched on the UI thread.
 * The paging state (page, pageCount, loading, lastTime) lives here and is moved by the static
 * helpers.
 */
package cn.zhui.client3641196.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.MySendMessage;
import unnamed.ActionItem;
import unnamed.DismissDialogListener2;
import unnamed.EmptyClickListener;
import unnamed.HistoryAdapter;
import unnamed.HistoryBackListener;
import unnamed.HistoryFinishListener;
import unnamed.HistoryLoadTask;
import unnamed.HistoryRenderTask;
import unnamed.HistoryResult;
import unnamed.HistoryScrollListener;
import unnamed.MessageInfo;
import unnamed.MessageItem;
import unnamed.ResultCallback;
import unnamed.WeShopMessageSender;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * A chat with one person: the history in time order, 10 a page, older pages loading from the
 * top; an input box that sends; a panel previewing a linked message. Once read, or on the back
 * key, the page returns 60235 so the conversations reload.
 */
public class WeShopMessageHistroyListView extends LinearLayout {
	/**
	 * Public, and never assigned in this class, so it stays null until set from elsewhere.
	 */
	public HistoryAdapter adapter;
	private BaseActivity activity;
	private ActionItem request;
	private HistoryResult data;
	/**
	 * Kept on the view across loads and handed out by getMessages.
	 */
	private ArrayList<MessageItem> messages = new ArrayList<MessageItem>();
	/**
	 * Grows with every page's infos in onDataEnd and is never cleared here, so entries from
	 * earlier pages stay.
	 */
	private ArrayList<MessageInfo> previewMessages = new ArrayList<MessageInfo>();
	private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
	/**
	 * Starts as an empty string rather than null, so callers can compare it without a null check.
	 */
	private String lastTime = "";
	private String displayTime;
	/**
	 * Page numbers start at 1, and requestNextPage moves on to 2, 3 and so on.
	 */
	private int page = 1;
	private int pageCount;
	private boolean loading;
	/**
	 * Created once per view, so every thread started with getLoadTask runs this same object.
	 */
	private HistoryLoadTask loadTask = new HistoryLoadTask(this);
	private ResultCallback finishListener = new HistoryFinishListener(this);
	private ListView listView;
	private MySendMessage inputBox;
	private View previewLayout;
	private ImageView previewImage;
	private TextView previewTitle;
	private TextView previewTime;
	private View previewClose;
	private ImageView arrowImage;

	public WeShopMessageHistroyListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Builds the chat with the person the request's actionParam names and loads its newest page. */
	public void setData(BaseActivity activity, ActionItem request) {
		this.activity = activity;
		this.request = request;
		inflate(activity, R.layout.we_shop_message_history, this);
		listView = (ListView) findViewById(R.id.list);
		listView.setOnScrollListener(new HistoryScrollListener(this));
		inputBox = (MySendMessage) findViewById(R.id.input_box);
		inputBox.setSendListener(new WeShopMessageSender(this));
		previewLayout = findViewById(R.id.preview);
		previewLayout.setOnClickListener(new EmptyClickListener(this));
		previewImage = (ImageView) findViewById(R.id.preview_image);
		previewTitle = (TextView) findViewById(R.id.preview_title);
		previewTime = (TextView) findViewById(R.id.preview_time);
		previewClose = findViewById(R.id.preview_close);
		arrowImage = (ImageView) findViewById(R.id.preview_arrow);
		// Replaces any key listener the activity had, so key presses now go to this chat's
		// HistoryBackListener.
		activity.keyDownListener = new HistoryBackListener(this);
		// The first page loads on a new thread, so setData returns before any message is shown.
		new Thread(loadTask).start();
	}

	/**
	 * Called on the loading thread once a page has arrived: keeps the messages it links to, marks
	 * the chat as read for the return, and shows the page on the UI thread.
	 */
	public static void onDataEnd(WeShopMessageHistroyListView view) {
		// data must already have been stored through setData(view, result); if it is null, this
		// throws a NullPointerException.
		view.previewMessages.addAll(view.data.infos);
		// Runs after every page, not only the first, so the callback fires again on each load.
		view.finishListener.finishWithResult();
		// Posting to the activity handler moves the view updates onto the UI thread.
		view.activity.handler.post(new HistoryRenderTask(view));
	}

	public static void onLoadFailed(WeShopMessageHistroyListView view, BaseActivity activity, String message) {
		// A null message falls back to the load_failed string.
		new AlertDialog.Builder(activity).setTitle(R.string.common_warning)
				.setMessage(message == null ? activity.getString(R.string.load_failed) : message)
				.setPositiveButton(R.string.Confirm, new DismissDialogListener2(view)).show();
	}

	/** Tells why a message could not be sent. */
	public static void showResult(WeShopMessageHistroyListView view, BaseActivity activity, String message) {
		// Shows a short toast with the activity as its context.
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	/** Moves to the next older page and marks it loading, before its thread starts. */
	public static void requestNextPage(WeShopMessageHistroyListView view) {
		// The page rises before the flag is set; for example, page 1 becomes 2 with loading true.
		view.page++;
		view.loading = true;
	}

	/** A single page needs no load-more row. */
	public static boolean isFooterHidden(WeShopMessageHistroyListView view) {
		// True for 0 as well as 1, so a count that was never set also hides the row.
		return view.pageCount <= 1;
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopMessageHistroyListView view) {
		return view.activity.handler;
	}

	public static ActionItem getRequest(WeShopMessageHistroyListView view) {
		return view.request;
	}

	public static HistoryResult getData(WeShopMessageHistroyListView view) {
		return view.data;
	}

	public static void setData(WeShopMessageHistroyListView view, HistoryResult data) {
		view.data = data;
	}

	public static ArrayList<MessageItem> getMessages(WeShopMessageHistroyListView view) {
		return view.messages;
	}

	public static ArrayList<MessageInfo> getPreviewMessages(WeShopMessageHistroyListView view) {
		return view.previewMessages;
	}

	public static SimpleDateFormat getTimeFormat(WeShopMessageHistroyListView view) {
		return view.timeFormat;
	}

	public static String getLastTime(WeShopMessageHistroyListView view) {
		return view.lastTime;
	}

	public static void setLastTime(WeShopMessageHistroyListView view, String lastTime) {
		view.lastTime = lastTime;
	}

	public static void setDisplayTime(WeShopMessageHistroyListView view, String displayTime) {
		view.displayTime = displayTime;
	}

	public static int getPage(WeShopMessageHistroyListView view) {
		return view.page;
	}

	public static int getPageCount(WeShopMessageHistroyListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopMessageHistroyListView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static boolean isLoading(WeShopMessageHistroyListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageHistroyListView view, boolean loading) {
		view.loading = loading;
	}

	public static HistoryLoadTask getLoadTask(WeShopMessageHistroyListView view) {
		return view.loadTask;
	}

	public static ListView getListView(WeShopMessageHistroyListView view) {
		return view.listView;
	}

	public static MySendMessage getInputBox(WeShopMessageHistroyListView view) {
		return view.inputBox;
	}

	public static View getPreviewLayout(WeShopMessageHistroyListView view) {
		return view.previewLayout;
	}

	public static ImageView getPreviewImage(WeShopMessageHistroyListView view) {
		return view.previewImage;
	}

	public static TextView getPreviewTitle(WeShopMessageHistroyListView view) {
		return view.previewTitle;
	}

	public static TextView getPreviewTime(WeShopMessageHistroyListView view) {
		return view.previewTime;
	}

	public static View getPreviewClose(WeShopMessageHistroyListView view) {
		return view.previewClose;
	}

	public static ImageView getArrowImage(WeShopMessageHistroyListView view) {
		return view.arrowImage;
	}
}
