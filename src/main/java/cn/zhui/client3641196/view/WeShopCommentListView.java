/*
 * Lists a shop's or an item's comments and lets the user post, loading pages on worker threads and
 * showing them on the UI thread. bind inflates the layout, wires the tab, send and activity-result
 * listeners, marks a load as running and starts the first one; onScroll starts each further page,
 * refreshList reloads page 1, and loadComments reloads behind the progress dialog. The runnables
 * get only this view and share its paging state, the accumulated comments and the reply target
 * through the static accessors, handing results back through notifyDataLoaded.
 */
package cn.zhui.client3641196.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.PagedListView;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AdapterOptions;
import unnamed.CommentAdapter;
import unnamed.CommentDialogDismissListener;
import unnamed.CommentListAppendRunnable;
import unnamed.CommentListLoadRunnable;
import unnamed.CommentListLoader;
import unnamed.CommentListRefreshRunnable;
import unnamed.CommentListResultListener;
import unnamed.CommentPageResult;
import unnamed.CommentSendClickListener;
import unnamed.CommentTabClickListener;
import unnamed.LoadingDialog;
import unnamed.ScrollStateListener;

import java.util.ArrayList;

/**
 * A shop's (222) or an item's (221) comments, 20 a page, the next page loading at the list's end.
 * The tab switches between all comments and the user's own; the box below sends a comment, or a
 * reply to the comment whose reply icon was tapped. Shop comments can be liked; the user's own
 * can be deleted. A return with result 222 reloads the list.
 */
public class WeShopCommentListView extends LinearLayout implements ScrollStateListener {
	private BaseActivity activity;
	private ActionItem actionItem;
	private String baseQuery;
	private PagedListView listView;
	private CommentAdapter adapter;
	/**
	 * Wraps this view, the ScrollStateListener whose onScroll decides when the next page loads.
	 */
	private AdapterOptions adapterCallback = new AdapterOptions(this);
	private ArrayList comments = new ArrayList();
	private CommentPageResult commentPage;
	private EditText commentInput;
	private ImageView tabIcon;
	private LoadingDialog progressDialog;
	private InputMethodManager inputMethodManager;
	private String replyPrefix;
	private long replyUserId;
	private long replyCommentId;
	/**
	 * Starts at 1; onScroll raises it before each further page and refreshList puts it back to 1.
	 */
	private long page = 1;
	private long pageCount;
	/**
	 * Only written, through setRecordCount; nothing in this class reads it.
	 */
	private long recordCount;
	/**
	 * Keeps onScroll from starting a second page while one is in flight; bind and onScroll set it,
	 * and it is cleared only through setLoading.
	 */
	private boolean loading;
	/**
	 * True when the running load replaces the list from page 1 (refreshList), false when it adds
	 * the next page (onScroll).
	 */
	private boolean refreshing;
	/**
	 * True shows all comments, false the user's own; the list starts on all.
	 */
	private boolean allMode = true;

	public WeShopCommentListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Builds the list for the action (its actionParam names the comments) and loads page 1. */
	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.actionItem = item;
		// A copy of actionParam taken at bind time; fetchFirstPage reads actionParam from the item
		// on each call instead.
		this.baseQuery = item.actionParam;
		inflate(activity, R.layout.we_shop_comment_list, this);
		listView = (PagedListView) findViewById(R.id.comment_list);
		commentInput = (EditText) findViewById(R.id.comment_input);
		tabIcon = (ImageView) findViewById(R.id.comment_tab);
		tabIcon.setOnClickListener(new CommentTabClickListener(this));
		findViewById(R.id.comment_send).setOnClickListener(new CommentSendClickListener(this));
		progressDialog = LoadingDialog.create(activity);
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Replaces whatever result listener the activity had, so returns to the activity now go to
		// this list.
		activity.activityResultListener = new CommentListResultListener(this);
		// Set before the thread starts, so a scroll event during the first load cannot start page
		// 2 beside it.
		loading = true;
		new Thread(new CommentListLoadRunnable(this)).start();
	}

	/** At the list's end, loads the next page unless the last is in or a load is running. */
	public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// With firstVisibleItem 15, visibleItemCount 5 and totalItemCount 20, 15 + 5 >= 20 holds,
		// so if isLastPage and loading are both false, page moves from 1 to 2. The totalItemCount
		// check keeps an empty list from triggering.
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && !listView.isLastPage && !loading) {
			loading = true;
			// Marks this load as adding the next page rather than reloading page 1.
			refreshing = false;
			page++;
			new Thread(new CommentListLoadRunnable(this)).start();
		}
	}

	/** Loads the first page of the chosen tab (all or mine), showing the progress dialog. */
	public static void loadComments(WeShopCommentListView view) {
		// Shows the dialog, but unlike bind and onScroll sets neither loading nor page.
		view.progressDialog.show();
		new Thread(new CommentListLoader(view)).start();
	}

	/** Loads page 1 again, replacing the list. */
	public static void refreshList(WeShopCommentListView view) {
		// Both set before the thread starts, so the runnable already sees page 1 and refreshing
		// true.
		view.refreshing = true;
		view.page = 1;
		new Thread(new CommentListRefreshRunnable(view)).start();
	}

	/** Called on the loading thread once a page has arrived: shows it on the UI thread. */
	public static void notifyDataLoaded(WeShopCommentListView view) {
		// Views may be touched only on the handler's thread, so the append runnable is queued
		// there rather than run by the loading thread.
		view.activity.handler.post(new CommentListAppendRunnable(view));
	}

	public static void showMessage(WeShopCommentListView view, BaseActivity activity, String message) {
		// The Confirm button's listener gets this view; the activity passed in, not the view's
		// own, hosts the dialog.
		new AlertDialog.Builder(activity).setTitle(R.string.common_warning).setMessage(message)
				.setPositiveButton(R.string.Confirm, new CommentDialogDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopCommentListView view) {
		return view.actionItem;
	}

	/** Page 1 of this list's comments, 20 a page: a shop's for 222, else an item's. */
	public static CommentPageResult fetchFirstPage(WeShopCommentListView view) throws Exception {
		// Always page 1 and 20 a page for the item's actionParam; actionType 222 asks for a shop's
		// comments and any other type for an item's. Exceptions from ApiClient pass straight to
		// the caller.
		return view.actionItem.actionType == 222
				? ApiClient.getShopComments(view.activity, view.actionItem.actionParam, 1, 20)
				: ApiClient.getItemComments(view.activity, view.actionItem.actionParam, 1, 20);
	}

	public static String getBaseQuery(WeShopCommentListView view) {
		return view.baseQuery;
	}

	public static Handler getUiHandler(WeShopCommentListView view) {
		return view.activity.handler;
	}

	public static PagedListView getListView(WeShopCommentListView view) {
		return view.listView;
	}

	public static CommentAdapter getAdapter(WeShopCommentListView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopCommentListView view, CommentAdapter adapter) {
		view.adapter = adapter;
	}

	public static AdapterOptions getAdapterCallback(WeShopCommentListView view) {
		return view.adapterCallback;
	}

	public static ArrayList getComments(WeShopCommentListView view) {
		return view.comments;
	}

	public static CommentPageResult getCommentPage(WeShopCommentListView view) {
		return view.commentPage;
	}

	public static void setCommentPage(WeShopCommentListView view, CommentPageResult page) {
		view.commentPage = page;
	}

	public static EditText getCommentInput(WeShopCommentListView view) {
		return view.commentInput;
	}

	public static ImageView getTabIcon(WeShopCommentListView view) {
		return view.tabIcon;
	}

	public static LoadingDialog getProgressDialog(WeShopCommentListView view) {
		return view.progressDialog;
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
		return view.inputMethodManager;
	}

	public static String getReplyPrefix(WeShopCommentListView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopCommentListView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static long getReplyUserId(WeShopCommentListView view) {
		return view.replyUserId;
	}

	public static void setReplyUserId(WeShopCommentListView view, long id) {
		view.replyUserId = id;
	}

	public static long getReplyCommentId(WeShopCommentListView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView view, long id) {
		view.replyCommentId = id;
	}

	public static long getPage(WeShopCommentListView view) {
		return view.page;
	}

	public static void setPage(WeShopCommentListView view, long page) {
		view.page = page;
	}

	public static long getPageCount(WeShopCommentListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopCommentListView view, long pageCount) {
		view.pageCount = pageCount;
	}

	public static void setRecordCount(WeShopCommentListView view, long recordCount) {
		view.recordCount = recordCount;
	}

	public static void setLoading(WeShopCommentListView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isRefreshing(WeShopCommentListView view) {
		return view.refreshing;
	}

	public static boolean isAllMode(WeShopCommentListView view) {
		return view.allMode;
	}

	public static void setAllMode(WeShopCommentListView view, boolean allMode) {
		view.allMode = allMode;
	}
}
