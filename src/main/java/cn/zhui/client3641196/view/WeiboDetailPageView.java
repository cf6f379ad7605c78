/*
 * Post detail page that loads itself. bind collects the views, registers the page as the
 * activity's refresh listener, and starts the HTML loader on a new thread behind the progress
 * dialog. Helper classes hold this view and do the work through the static accessors: they store
 * the loaded HtmlResult, call applyLoaderResult to post the header title and page update to the UI
 * handler, and fetch more comments per tab using the page counters and query strings. renderResult
 * builds the failure dialog. The loading flag, current tab, next-page counters and per-tab
 * adapters are shared state that only those helpers and the setters change.
 */
package cn.zhui.client3641196.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import unnamed.ActionItem;
import unnamed.CommentAdapter2;
import unnamed.DetailPageUpdater;
import unnamed.DetailTextSegment;
import unnamed.HtmlLoadRunnable;
import unnamed.HtmlResult;
import unnamed.LoadCallback;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.PageShowRunnable;
import unnamed.RefreshCallback;
import unnamed.WeiboDetailItemClickListener;
import unnamed.WeiboDetailLoadListener;
import unnamed.WeiboDetailLoader;
import unnamed.WeiboDetailRefreshListener;

import java.util.List;

/**
 * A post's page (263): the writer, the text, the picture or the reposted post, links, share, and
 * two comment tabs (tab one comments, tab two reposts) that load more a page at a time. The page
 * loads itself from its action's address; the slide menu's refresh shows it again and reloads it.
 */
public class WeiboDetailPageView extends LinearLayout implements RefreshCallback {
	private BaseActivity activity;
	private ActionItem actionItem;
	private Handler handler;
	private LoadingDialog progressDialog;
	/**
	 * The four helpers are built along with the view, before bind, so each already holds this page
	 * when bind or refresh calls them.
	 */
	private HtmlLoadRunnable loader = new HtmlLoadRunnable(this);
	private WeiboDetailLoader loadMoreTask = new WeiboDetailLoader(this);
	private RefreshCallback refresher = new WeiboDetailRefreshListener(this);
	private LoadCallback reloadListener = new WeiboDetailLoadListener(this);
	private HtmlResult htmlResult;
	/**
	 * Kept apart from htmlResult, so loading more comments does not replace the post that
	 * getItemId and applyLoaderResult read.
	 */
	private HtmlResult loadMoreResult;
	private boolean loading;
	/**
	 * Holds 1 or 2 by the tab queries' numbering and starts on tab one. Only setCurrentTab changes
	 * it.
	 */
	private byte currentTab = 1;
	/**
	 * Both counters start at 2, so the first tab-one query reads "&Type=1&Page=2". The setters
	 * move them on after each page.
	 */
	private int tabOneNextPage = 2;
	private int tabTwoNextPage = 2;
	private CommentAdapter2 tabOneAdapter;
	private CommentAdapter2 tabTwoAdapter;
	private ImageView avatarView;
	private TextView nameView;
	private TextView bodyView;
	private ImageView imageView;
	private View retweetLayout;
	private TextView retweetNameView;
	private TextView retweetBodyView;
	private ImageView retweetImageView;
	private TextView retweetTabOneCountView;
	private TextView retweetTabTwoCountView;
	private TextView infoView;
	private TextView tabOneButton;
	private TextView tabTwoButton;
	private View firstLinkButton;
	private View secondLinkButton;
	private View shareButton;
	private ListView listView;

	public WeiboDetailPageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Builds the page for the post's action and starts loading it. */
	public void bind(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		this.actionItem = actionItem;
		handler = activity.handler;
		progressDialog = LoadingDialog.create(activity);
		inflate(activity, R.layout.weibo_detail, this);
		avatarView = (ImageView) findViewById(R.id.icon);
		nameView = (TextView) findViewById(R.id.name);
		bodyView = (TextView) findViewById(R.id.wb_body);
		imageView = (ImageView) findViewById(R.id.image);
		retweetLayout = findViewById(R.id.wb_retweet);
		retweetNameView = (TextView) findViewById(R.id.wb_retweet_name);
		retweetBodyView = (TextView) findViewById(R.id.wb_retweet_body);
		retweetImageView = (ImageView) findViewById(R.id.wb_retweet_image);
		retweetTabOneCountView = (TextView) findViewById(R.id.wb_retweet_tab_one);
		retweetTabTwoCountView = (TextView) findViewById(R.id.wb_retweet_tab_two);
		infoView = (TextView) findViewById(R.id.wb_info);
		tabOneButton = (TextView) findViewById(R.id.wb_tab_one);
		tabTwoButton = (TextView) findViewById(R.id.wb_tab_two);
		firstLinkButton = findViewById(R.id.wb_first_link);
		secondLinkButton = findViewById(R.id.wb_second_link);
		shareButton = findViewById(R.id.wb_share);
		listView = (ListView) findViewById(R.id.list);
		// From now on the activity's refresh reaches this page's refresh() below.
		activity.setRefreshListener(this);
		applyLoader(this, loader);
	}

	/** The slide menu's refresh: shows the loaded post again (once there is one), then loads it anew. */
	public void refresh() {
		// Before any load has stored a result, there is nothing to show again, so only the reload
		// runs.
		if (htmlResult != null) {
			refresher.refresh();
		}
		reloadListener.onLoad();
	}

	/**
	 * A failed load: lists the status's actions, then Retry unless it says no retry, then Cancel.
	 */
	public void renderResult(Activity activity, LoadResult result) {
		// Clears the loading flag and hides the progress dialog before the choice dialog opens, so
		// a retry can start a fresh load.
		loading = false;
		progressDialog.dismiss();
		// Adds two extra items for Retry and Cancel, or one for Cancel alone. For example, two
		// actions with retry allowed give four items: action 0, action 1, Retry, Cancel. With no
		// retry there are three, and Cancel sits at index 2.
		int count = result.actions.size() + (result.noRetry ? 1 : 2);
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < result.actions.size(); i++) {
			items[i] = ((ActionItem) result.actions.get(i)).name;
		}
		if (!result.noRetry) {
			items[result.actions.size()] = activity.getString(R.string.common_retry);
		}
		items[count - 1] = activity.getString(R.string.common_cancel);
		// The click listener receives the same items array, so it can map a tapped index back to
		// an action, Retry or Cancel.
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(items, new WeiboDetailItemClickListener(this, result, activity, items)).show();
	}

	/** Makes the list (inside the page's scroll view) as tall as all its rows. */
	public void setListViewHeightBasedOnChildren(ListView list) {
		// The adapter must already be set; this method reads it without a null check.
		ListAdapter adapter = list.getAdapter();
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			// A measure spec of 0 means unspecified in both dimensions, so each row reports its
			// natural height, unconstrained by the list.
			row.measure(0, 0);
			height += row.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = list.getLayoutParams();
		// One divider between each pair of rows. For example, three rows of 40 pixels with a
		// 1-pixel divider give 120 + 2 = 122.
		params.height = height + list.getDividerHeight() * (adapter.getCount() - 1);
		list.setLayoutParams(params);
	}

	/** Shows a text's segments in the view. */
	public static void showSegments(WeiboDetailPageView view, List segments, TextView textView) {
		StringBuilder text = new StringBuilder();
		// Joins only the segments' text, in list order, so any other data a segment carries does
		// not reach the view. Every element must be a DetailTextSegment.
		for (Object segment : segments) {
			text.append(((DetailTextSegment) segment).text);
		}
		textView.setText(text);
	}

	/** Loads the page with the loader, behind the progress dialog. */
	public static void applyLoader(WeiboDetailPageView view, Runnable loader) {
		// Shows the dialog on the calling thread, which must be the UI thread, and then runs the
		// loader on a new thread.
		view.progressDialog.show();
		new Thread(loader).start();
	}

	/** Shows the loaded page: its title in the header and the post on the page. */
	public static void applyLoaderResult(WeiboDetailPageView view, BaseActivity activity, String title) {
		// Both posts run on the UI thread in order, title first. htmlResult.detail is read now,
		// while posting, so setHtmlResult must come before this call.
		view.handler.post(new PageShowRunnable(activity, title, null, null));
		view.handler.post(new DetailPageUpdater(view, view.htmlResult.detail, activity));
	}

	/** The shown post's id. */
	public static String getItemId(WeiboDetailPageView view) {
		// Reads through the stored result, so it throws NullPointerException until a load has set
		// one.
		return view.htmlResult.detail.item.id;
	}

	/** The query of tab one's next page. */
	public static String getTabOneQuery(WeiboDetailPageView view) {
		// Appended to the request address; after setTabOneNextPage(view, 3), this returns
		// "&Type=1&Page=3".
		return "&Type=1&Page=" + view.tabOneNextPage;
	}

	/** The query of tab two's next page. */
	public static String getTabTwoQuery(WeiboDetailPageView view) {
		return "&Type=2&Page=" + view.tabTwoNextPage;
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) { return view.activity; }
	public static ActionItem getActionItem(WeiboDetailPageView view) { return view.actionItem; }
	public static Handler getHandler(WeiboDetailPageView view) { return view.handler; }
	public static LoadingDialog getProgressDialog(WeiboDetailPageView view) { return view.progressDialog; }
	public static HtmlLoadRunnable getLoader(WeiboDetailPageView view) { return view.loader; }
	public static WeiboDetailLoader getLoadMoreTask(WeiboDetailPageView view) { return view.loadMoreTask; }
	public static HtmlResult getHtmlResult(WeiboDetailPageView view) { return view.htmlResult; }
	public static void setHtmlResult(WeiboDetailPageView view, HtmlResult result) { view.htmlResult = result; }
	public static HtmlResult getLoadMoreResult(WeiboDetailPageView view) { return view.loadMoreResult; }
	public static void setLoadMoreResult(WeiboDetailPageView view, HtmlResult result) { view.loadMoreResult = result; }
	public static boolean isLoading(WeiboDetailPageView view) { return view.loading; }
	public static void setLoading(WeiboDetailPageView view, boolean loading) { view.loading = loading; }
	public static byte getCurrentTab(WeiboDetailPageView view) { return view.currentTab; }
	public static void setCurrentTab(WeiboDetailPageView view, byte tab) { view.currentTab = tab; }
	public static void setTabOneNextPage(WeiboDetailPageView view, int page) { view.tabOneNextPage = page; }
	public static void setTabTwoNextPage(WeiboDetailPageView view, int page) { view.tabTwoNextPage = page; }
	public static CommentAdapter2 getTabOneAdapter(WeiboDetailPageView view) { return view.tabOneAdapter; }
	public static void setTabOneAdapter(WeiboDetailPageView view, CommentAdapter2 adapter) { view.tabOneAdapter = adapter; }
	public static CommentAdapter2 getTabTwoAdapter(WeiboDetailPageView view) { return view.tabTwoAdapter; }
	public static void setTabTwoAdapter(WeiboDetailPageView view, CommentAdapter2 adapter) { view.tabTwoAdapter = adapter; }
	public static ImageView getAvatarView(WeiboDetailPageView view) { return view.avatarView; }
	public static TextView getNameView(WeiboDetailPageView view) { return view.nameView; }
	public static TextView getBodyView(WeiboDetailPageView view) { return view.bodyView; }
	public static ImageView getImageView(WeiboDetailPageView view) { return view.imageView; }
	public static View getRetweetLayout(WeiboDetailPageView view) { return view.retweetLayout; }
	public static TextView getRetweetNameView(WeiboDetailPageView view) { return view.retweetNameView; }
	public static TextView getRetweetBodyView(WeiboDetailPageView view) { return view.retweetBodyView; }
	public static ImageView getRetweetImageView(WeiboDetailPageView view) { return view.retweetImageView; }
	public static TextView getRetweetTabOneCountView(WeiboDetailPageView view) { return view.retweetTabOneCountView; }
	public static TextView getRetweetTabTwoCountView(WeiboDetailPageView view) { return view.retweetTabTwoCountView; }
	public static TextView getInfoView(WeiboDetailPageView view) { return view.infoView; }
	public static TextView getTabOneButton(WeiboDetailPageView view) { return view.tabOneButton; }
	public static TextView getTabTwoButton(WeiboDetailPageView view) { return view.tabTwoButton; }
	public static View getFirstLinkButton(WeiboDetailPageView view) { return view.firstLinkButton; }
	public static View getSecondLinkButton(WeiboDetailPageView view) { return view.secondLinkButton; }
	public static View getShareButton(WeiboDetailPageView view) { return view.shareButton; }
	public static ListView getListView(WeiboDetailPageView view) { return view.listView; }
}
