/*
 * Runs the personal page: the owner's header with follow state, a row of tab buttons and one paged
 * list whose adapter swaps with the selected tab. Each tab keeps its own page, page count, items
 * and adapter; bindData fills tab 0 from the result it is given, and each other tab loads its
 * first page on first selection through its own load task on a new thread. Scrolling to the end
 * loads the next page, and a pull-down detected through PullTracker and PullDownTouchListener
 * refreshes page 1 of the shown tab. The progress dialog doubles as the busy flag that stops a
 * second scroll load while one runs. The static accessors let the listener and task classes read
 * and replace this private state.
 */
package cn.zhui.client3641196.view;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.PagedListView;
import unnamed.ActionItem;
import unnamed.FollowClickListener;
import unnamed.HomePageUser;
import unnamed.LoadDefaultTabTask;
import unnamed.LoadOwnerDetailTask;
import unnamed.LoadTabFourTask;
import unnamed.LoadTabThreeTask;
import unnamed.LoadTabTwoTask;
import unnamed.LoadingDialog;
import unnamed.PageResponse;
import unnamed.PersonalAdapter;
import unnamed.PersonalCenterHideTask;
import unnamed.PersonalCenterRefreshTask;
import unnamed.PersonalListAdapter;
import unnamed.PersonalTabClickListener;
import unnamed.PullDownTouchListener;
import unnamed.PullTracker;
import unnamed.ReturnRefreshListener;
import unnamed.ScrollStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's personal page (200009): the owner's card, followers and the follow button, and four
 * tabs shown a page at a time in one list: the shop's items (default), photos, posts and goods.
 * Pulling the list down refreshes the tab; returning from an opened item reloads the follow state.
 */
public class WeShopPersonalCenterView extends LinearLayout implements ScrollStateListener {
	private BaseActivity activity;
	private ActionItem action;
	private HomePageUser userInfo;
	private Handler uiHandler;
	private LoadingDialog progressDialog;
	/**
	 * Fed every touch event in dispatchTouchEvent, along with whether the list is at its top.
	 */
	private final PullTracker pullTracker = new PullTracker();
	private Animation followAnimation;
	private View headerView;
	private View refreshIndicator;
	private View loadingView;
	private View ownerCard;
	private TextView followButton;
	private ImageView followIcon;
	private TextView followerCountView;
	private ViewGroup tabs;
	private PagedListView listView;
	private View emptyView;
	/**
	 * Index of the shown tab; setPage, getPage and load all act on it.
	 */
	private int tab;
	/**
	 * Set by refresh and cleared only through setRefreshing.
	 */
	private boolean refreshing;
	private boolean reloadPending;

	private int defaultPage;
	private int defaultPageCount;
	private ArrayList defaultItems;
	private List defaultRows;
	private PersonalListAdapter defaultAdapter;
	private PageResponse defaultResponse;
	private int tabTwoPage;
	private int tabTwoPageCount;
	/**
	 * Created at once, unlike the other tabs' lists, which stay null until their setters run;
	 * selectTab reads a list's size only once the tab's adapter is set.
	 */
	private ArrayList tabTwoImages = new ArrayList();
	private List tabTwoRows;
	private PersonalListAdapter tabTwoAdapter;
	private PageResponse tabTwoResponse;
	private int tabThreePage;
	private int tabThreePageCount;
	private ArrayList tabThreeItems;
	private PersonalAdapter tabThreeAdapter;
	private PageResponse tabThreeResponse;
	private int tabFourPage;
	private int tabFourPageCount;
	private ArrayList tabFourItems;
	private PersonalAdapter tabFourAdapter;
	private PageResponse tabFourResponse;

	public WeShopPersonalCenterView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Shows page 1 of the default tab from the loader's result and loads the owner's detail. */
	public void bindData(BaseActivity activity, ActionItem action, PageResponse result) {
		this.activity = activity;
		this.action = action;
		userInfo = result.userInfo;
		uiHandler = activity.handler;
		progressDialog = LoadingDialog.create(activity);
		inflate(activity, R.layout.we_shop_personal_center, this);
		headerView = findViewById(R.id.pc_header);
		refreshIndicator = findViewById(R.id.pc_release);
		loadingView = findViewById(R.id.pc_loading);
		ownerCard = findViewById(R.id.pc_owner);
		followButton = (TextView) findViewById(R.id.pc_follow);
		followIcon = (ImageView) findViewById(R.id.pc_follow_icon);
		followerCountView = (TextView) findViewById(R.id.pc_followers);
		tabs = (ViewGroup) findViewById(R.id.pc_tabs);
		listView = (PagedListView) findViewById(R.id.list);
		emptyView = findViewById(R.id.empty);
		// A fade from 0.2 to full opacity over 600 ms, kept for the follow button's helpers.
		followAnimation = new AlphaAnimation(0.2F, 1.0F);
		followAnimation.setDuration(600);
		// Not followed shows the follow text with "TA" added; followed shows the followed text
		// alone.
		followButton.setText(userInfo.isFollowed ? activity.getString(R.string.pc_followed) : activity.getString(R.string.pc_follow) + "TA");
		followerCountView.setText(activity.getString(R.string.pc_followers) + " " + userInfo.followerCount);
		followButton.setOnClickListener(new FollowClickListener(this));
		// Each tab's listener carries its child index, which selectTab maps to tabs 0 to 3 in that
		// order.
		for (int i = 0; i < tabs.getChildCount(); i++) {
			tabs.getChildAt(i).setOnClickListener(new PersonalTabClickListener(this, i));
		}
		listView.setOnTouchListener(new PullDownTouchListener(this));
		defaultPage = result.paging.page;
		defaultPageCount = result.paging.pageCount;
		defaultItems = result.records;
		// Tab 0 shows rows of two items, so the adapter gets rows rather than the flat list.
		defaultRows = toRows(this, defaultItems);
		defaultAdapter = new PersonalListAdapter(this, activity, defaultRows);
		activity.activityResultListener = new ReturnRefreshListener(this);
		// Needs defaultAdapter set just above, since tab 0 is shown from held data without
		// loading.
		selectTab(0);
		// The owner's detail loads on its own thread while page 1 is already shown.
		new Thread(new LoadOwnerDetailTask(this)).start();
	}

	/** Shows tab index: loads its first page the first time, else shows what it holds. */
	public void selectTab(int index) {
		// Set first, so setPage and load below act on the new tab.
		tab = index;
		for (int i = 0; i < tabs.getChildCount(); i++) {
			tabs.getChildAt(i).setSelected(i == index);
		}
		// Tab 0 always has data from bindData; tabs 1 to 3 fall to the last branch until their
		// adapter is set, which starts page 1 of that tab.
		if (index == 0) {
			show(defaultAdapter, defaultPage, defaultPageCount, defaultItems.size());
		} else if (index == 1 && tabTwoAdapter != null) {
			show(tabTwoAdapter, tabTwoPage, tabTwoPageCount, tabTwoImages.size());
		} else if (index == 2 && tabThreeAdapter != null) {
			show(tabThreeAdapter, tabThreePage, tabThreePageCount, tabThreeItems.size());
		} else if (index == 3 && tabFourAdapter != null) {
			show(tabFourAdapter, tabFourPage, tabFourPageCount, tabFourItems.size());
		} else {
			setPage(1);
			load();
		}
	}

	/**
	 * Sets the list's last-page flag and shows the empty view instead of the list when there are
	 * no items.
	 */
	private void show(android.widget.ListAdapter adapter, int page, int pageCount, int size) {
		listView.setAdapter(adapter);
		// Page 2 of 3 leaves the flag false, so onScroll may load page 3; page 3 of 3 sets it.
		listView.isLastPage = page == pageCount;
		listView.setVisibility(size > 0 ? VISIBLE : GONE);
		emptyView.setVisibility(size > 0 ? GONE : VISIBLE);
	}

	/**
	 * Any tab index other than 0, 1 or 2 writes tab four's page.
	 */
	private void setPage(int page) {
		if (tab == 0) {
			defaultPage = page;
		} else if (tab == 1) {
			tabTwoPage = page;
		} else if (tab == 2) {
			tabThreePage = page;
		} else {
			tabFourPage = page;
		}
	}

	private int getPage() {
		return tab == 0 ? defaultPage : tab == 1 ? tabTwoPage : tab == 2 ? tabThreePage : tabFourPage;
	}

	/** Loads the shown tab's current page. */
	private void load() {
		// Shown before the thread starts; onScroll checks it, so no second page load starts while
		// this one shows.
		progressDialog.show();
		// Each tab has its own task; 3 and any other index use tab four's.
		Runnable task = tab == 0 ? new LoadDefaultTabTask(this) : tab == 1 ? new LoadTabTwoTask(this)
				: tab == 2 ? new LoadTabThreeTask(this) : new LoadTabFourTask(this);
		new Thread(task).start();
	}

	/** At the end of the list, loads the shown tab's next page unless it has the last. */
	public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// With 10 rows above, 5 visible and 15 in all, 10 + 5 >= 15, so the next page loads; an
		// empty list, the last page or a load in progress stop it.
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && !listView.isLastPage && !progressDialog.isShowing()) {
			// The page moves before load, so the task reads the page it should fetch.
			setPage(getPage() + 1);
			load();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The flag is true before bindData (no list yet), or when the first row is shown with its
		// top not scrolled above the list, or the list is empty; && binds tighter than ||.
		pullTracker.track(event, listView == null || listView.getFirstVisiblePosition() == 0
				&& (listView.getChildCount() == 0 || listView.getChildAt(0).getTop() >= 0));
		// The event still reaches the children, so tracking never blocks taps or scrolling.
		return super.dispatchTouchEvent(event);
	}

	/** Loads the shown tab's first page again, replacing what it holds. */
	public static void refresh(WeShopPersonalCenterView view) {
		view.refreshing = true;
		// Page 1 of the shown tab, so the loaded page replaces the tab's content rather than
		// adding to it.
		view.setPage(1);
		view.load();
		// Posted straight after the load thread starts, not when it finishes.
		view.uiHandler.post(new PersonalCenterHideTask(view));
	}

	/** A pull released far enough: shows the loading line and refreshes. */
	public static void startPullRefresh(WeShopPersonalCenterView view) {
		// Swaps the release hint for the loading line, then posts the refresh to run on the
		// handler.
		view.refreshIndicator.setVisibility(GONE);
		view.loadingView.setVisibility(VISIBLE);
		view.uiHandler.post(new PersonalCenterRefreshTask(view));
	}

	/** Moves the pulled-down header by step pixels. */
	public static void setProgress(WeShopPersonalCenterView view, int step) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.headerView.getLayoutParams();
		// Adds to the current margin, so a negative step moves the header up: -100 with step 20
		// gives -80.
		params.topMargin += step;
		view.headerView.setLayoutParams(params);
	}

	/** Rows of two from a list of shop items or pictures. */
	public static List toRows(WeShopPersonalCenterView view, List list) {
		// Five items give [0,1], [2,3], [4]; an empty list gives no rows.
		ArrayList rows = new ArrayList();
		for (int i = 0; i < list.size(); i += 2) {
			// Each row is copied out of the subList, so it keeps working if the source list
			// changes later.
			rows.add(new ArrayList(list.subList(i, Math.min(i + 2, list.size()))));
		}
		return rows;
	}

	/**
	 * The static accessors below let the listener and task classes reach this view's private
	 * fields.
	 */
	public static BaseActivity getActivity(WeShopPersonalCenterView view) { return view.activity; }
	public static ActionItem getAction(WeShopPersonalCenterView view) { return view.action; }
	public static HomePageUser getUserInfo(WeShopPersonalCenterView view) { return view.userInfo; }
	public static void setUserInfo(WeShopPersonalCenterView view, HomePageUser userInfo) { view.userInfo = userInfo; }
	public static Handler getUiHandler(WeShopPersonalCenterView view) { return view.uiHandler; }
	public static LoadingDialog getProgressDialog(WeShopPersonalCenterView view) { return view.progressDialog; }
	public static PullTracker getPullTracker(WeShopPersonalCenterView view) { return view.pullTracker; }
	public static Animation getFollowAnimation(WeShopPersonalCenterView view) { return view.followAnimation; }
	public static View getHeaderView(WeShopPersonalCenterView view) { return view.headerView; }
	public static View getRefreshIndicator(WeShopPersonalCenterView view) { return view.refreshIndicator; }
	public static View getLoadingView(WeShopPersonalCenterView view) { return view.loadingView; }
	public static View getOwnerCard(WeShopPersonalCenterView view) { return view.ownerCard; }
	public static TextView getFollowButton(WeShopPersonalCenterView view) { return view.followButton; }
	public static ImageView getFollowIcon(WeShopPersonalCenterView view) { return view.followIcon; }
	public static TextView getFollowerCountView(WeShopPersonalCenterView view) { return view.followerCountView; }
	public static PagedListView getListView(WeShopPersonalCenterView view) { return view.listView; }
	public static View getEmptyView(WeShopPersonalCenterView view) { return view.emptyView; }
	public static boolean isRefreshing(WeShopPersonalCenterView view) { return view.refreshing; }
	public static void setRefreshing(WeShopPersonalCenterView view, boolean refreshing) { view.refreshing = refreshing; }
	public static boolean isReloadPending(WeShopPersonalCenterView view) { return view.reloadPending; }
	public static void setReloadPending(WeShopPersonalCenterView view, boolean pending) { view.reloadPending = pending; }

	public static int getDefaultPage(WeShopPersonalCenterView view) { return view.defaultPage; }
	public static void setDefaultPage(WeShopPersonalCenterView view, int page) { view.defaultPage = page; }
	public static int getDefaultPageCount(WeShopPersonalCenterView view) { return view.defaultPageCount; }
	public static void setDefaultPageCount(WeShopPersonalCenterView view, int count) { view.defaultPageCount = count; }
	public static ArrayList getDefaultItems(WeShopPersonalCenterView view) { return view.defaultItems; }
	public static void setDefaultItems(WeShopPersonalCenterView view, ArrayList items) { view.defaultItems = items; }
	public static List getDefaultRows(WeShopPersonalCenterView view) { return view.defaultRows; }
	public static void setDefaultRows(WeShopPersonalCenterView view, List rows) { view.defaultRows = rows; }
	public static PersonalListAdapter getDefaultAdapter(WeShopPersonalCenterView view) { return view.defaultAdapter; }
	public static void setDefaultAdapter(WeShopPersonalCenterView view, PersonalListAdapter adapter) { view.defaultAdapter = adapter; }
	/**
	 * The four response setters only store their response; no member here reads it back.
	 */
	public static void setDefaultResponse(WeShopPersonalCenterView view, PageResponse response) { view.defaultResponse = response; }

	public static int getTabTwoPage(WeShopPersonalCenterView view) { return view.tabTwoPage; }
	public static void setTabTwoPage(WeShopPersonalCenterView view, int page) { view.tabTwoPage = page; }
	public static int getTabTwoPageCount(WeShopPersonalCenterView view) { return view.tabTwoPageCount; }
	public static void setTabTwoPageCount(WeShopPersonalCenterView view, int count) { view.tabTwoPageCount = count; }
	public static ArrayList getTabTwoImages(WeShopPersonalCenterView view) { return view.tabTwoImages; }
	public static List getTabTwoRows(WeShopPersonalCenterView view) { return view.tabTwoRows; }
	public static void setTabTwoRows(WeShopPersonalCenterView view, List rows) { view.tabTwoRows = rows; }
	public static PersonalListAdapter getTabTwoAdapter(WeShopPersonalCenterView view) { return view.tabTwoAdapter; }
	public static void setTabTwoAdapter(WeShopPersonalCenterView view, PersonalListAdapter adapter) { view.tabTwoAdapter = adapter; }
	public static void setTabTwoResponse(WeShopPersonalCenterView view, PageResponse response) { view.tabTwoResponse = response; }

	public static int getTabThreePage(WeShopPersonalCenterView view) { return view.tabThreePage; }
	public static void setTabThreePage(WeShopPersonalCenterView view, int page) { view.tabThreePage = page; }
	public static int getTabThreePageCount(WeShopPersonalCenterView view) { return view.tabThreePageCount; }
	public static void setTabThreePageCount(WeShopPersonalCenterView view, int count) { view.tabThreePageCount = count; }
	public static ArrayList getTabThreeItems(WeShopPersonalCenterView view) { return view.tabThreeItems; }
	public static void setTabThreeItems(WeShopPersonalCenterView view, ArrayList items) { view.tabThreeItems = items; }
	public static PersonalAdapter getTabThreeAdapter(WeShopPersonalCenterView view) { return view.tabThreeAdapter; }
	public static void setTabThreeAdapter(WeShopPersonalCenterView view, PersonalAdapter adapter) { view.tabThreeAdapter = adapter; }
	public static void setTabThreeResponse(WeShopPersonalCenterView view, PageResponse response) { view.tabThreeResponse = response; }

	public static int getTabFourPage(WeShopPersonalCenterView view) { return view.tabFourPage; }
	public static void setTabFourPage(WeShopPersonalCenterView view, int page) { view.tabFourPage = page; }
	public static int getTabFourPageCount(WeShopPersonalCenterView view) { return view.tabFourPageCount; }
	public static void setTabFourPageCount(WeShopPersonalCenterView view, int count) { view.tabFourPageCount = count; }
	public static ArrayList getTabFourItems(WeShopPersonalCenterView view) { return view.tabFourItems; }
	public static void setTabFourItems(WeShopPersonalCenterView view, ArrayList items) { view.tabFourItems = items; }
	public static PersonalAdapter getTabFourAdapter(WeShopPersonalCenterView view) { return view.tabFourAdapter; }
	public static void setTabFourAdapter(WeShopPersonalCenterView view, PersonalAdapter adapter) { view.tabFourAdapter = adapter; }
	public static void setTabFourResponse(WeShopPersonalCenterView view, PageResponse response) { view.tabFourResponse = response; }
}
