package cn.zhui.client3641196.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.PagedListView;
import unnamed.ActionItem;
import unnamed.DialogDismissListener2;
import unnamed.LayoutParamsUpdater;
import unnamed.LoadingDialog;
import unnamed.SearchBoxClickListener;
import unnamed.SearchBoxResetTouchListener;
import unnamed.SearchBoxTouchHandler;
import unnamed.SearchBoxTouchListener;
import unnamed.SearchEditorActionListener;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeItem;
import unnamed.ShopHomeRefreshTask;
import unnamed.ShopHomeResult;
import unnamed.ShopItem;
import unnamed.ShopSearchLoader;
import unnamed.SoftInputToggler;
import unnamed.TouchCallback;

import java.util.ArrayList;
import java.util.Timer;

/**
 * A shop's home (200010): its items in a two-column grid, 20 a page, the next page loading at the
 * grid's end; a tap opens an item. The search box opens when tapped, searches the shop's items
 * for its text, and closes again after a search or, left empty, on a touch elsewhere.
 */
public class WeShopShopHomeView extends LinearLayout implements AbsListView.OnScrollListener {
	private BaseActivity activity;
	private ActionItem searchParams;
	private EditText searchInput;
	private PagedListView listView;
	private ShopHomeAdapter adapter;
	private LoadingDialog loadingDialog;
	private TouchCallback searchBoxTouchHandler;
	private ShopSearchLoader lastSearch;
	private ArrayList shopList = new ArrayList();
	private ArrayList items = new ArrayList();
	private String keyword = "";
	private long categoryId;
	private int sortType;
	private int currentPage;
	private int pageCount;
	private boolean refreshing;
	private boolean searchMode;
	private boolean searchOpen;

	public WeShopShopHomeView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Shows the shop's home and loads the first page of its items. */
	public void bind(BaseActivity activity, ActionItem item, ShopHomeResult result) {
		this.activity = activity;
		this.searchParams = item;
		inflate(activity, R.layout.we_shop_shop_home, this);
		activity.setHeaderTitle(result.name, null);
		loadingDialog = LoadingDialog.create(activity);
		searchBoxTouchHandler = new SearchBoxTouchHandler(this);
		searchInput = (EditText) findViewById(R.id.shop_search_input);
		searchInput.setFocusable(false);
		searchInput.setOnClickListener(new SearchBoxClickListener(this));
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		findViewById(R.id.shop_search_bar).setOnTouchListener(new SearchBoxResetTouchListener(this));
		listView = (PagedListView) findViewById(R.id.shop_items);
		listView.setOnTouchListener(new SearchBoxTouchListener(this));
		listView.setOnScrollListener(this);
		search(categoryId, "", sortType);
	}

	/** Searches the shop's items for the keyword, from the page after the current one. */
	public void search(long categoryId, String tag, int sortType) {
		if (searchMode) {
			shopList.clear();
		}
		currentPage++;
		loadingDialog.show();
		lastSearch = new ShopSearchLoader(this, categoryId, tag, keyword);
		new Thread(lastSearch).start();
	}

	/** Loads the next page of the last search, showing it below the pages already shown. */
	public static void refresh(WeShopShopHomeView view) {
		view.refreshing = true;
		view.currentPage++;
		view.loadingDialog.show();
		new Thread(view.lastSearch).start();
	}

	/** Opens the collapsed search box across the bar and brings up the keyboard. */
	public static void expandSearch(WeShopShopHomeView view) {
		if (!view.searchOpen) {
			view.searchOpen = true;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.searchInput.getLayoutParams();
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			view.activity.handler.post(new LayoutParamsUpdater(view, params));
			view.searchInput.setFocusableInTouchMode(true);
			view.searchInput.requestFocus();
			new Timer().schedule(new SoftInputToggler(view), 300);
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/** At the grid's end, loads the next page unless the last is in or a load is running. */
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && !listView.isLastPage && !loadingDialog.isShowing()) {
			activity.handler.post(new ShopHomeRefreshTask(this));
		}
	}

	/** Pairs the items into grid rows, two a row; an odd last item has no right neighbour. */
	public static ArrayList toItems(WeShopShopHomeView view, ArrayList shopItems) {
		ArrayList rows = new ArrayList();
		for (int i = 0; i < shopItems.size(); i += 2) {
			ShopHomeItem row = new ShopHomeItem(view);
			row.first = (ShopItem) shopItems.get(i);
			row.second = i + 1 < shopItems.size() ? (ShopItem) shopItems.get(i + 1) : null;
			rows.add(row);
		}
		return rows;
	}

	public static void showError(WeShopShopHomeView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.common_warning).setMessage(message)
				.setPositiveButton(R.string.Confirm, new DialogDismissListener2(view)).show();
	}

	public static BaseActivity getActivity(WeShopShopHomeView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopShopHomeView view) {
		return view.activity.handler;
	}

	public static ActionItem getSearchParams(WeShopShopHomeView view) {
		return view.searchParams;
	}

	public static EditText getSearchInput(WeShopShopHomeView view) {
		return view.searchInput;
	}

	public static TouchCallback getSearchBoxTouchHandler(WeShopShopHomeView view) {
		return view.searchBoxTouchHandler;
	}

	public static PagedListView getListView(WeShopShopHomeView view) {
		return view.listView;
	}

	public static ShopHomeAdapter getAdapter(WeShopShopHomeView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopShopHomeView view, ShopHomeAdapter adapter) {
		view.adapter = adapter;
	}

	public static LoadingDialog getLoadingDialog(WeShopShopHomeView view) {
		return view.loadingDialog;
	}

	/** The grid's width, which the cells' pictures are sized from. */
	public static int getContentWidth(WeShopShopHomeView view) {
		return view.activity.screenWidth;
	}

	public static ArrayList getShopList(WeShopShopHomeView view) {
		return view.shopList;
	}

	public static ArrayList getItems(WeShopShopHomeView view) {
		return view.items;
	}

	public static void setItems(WeShopShopHomeView view, ArrayList items) {
		view.items = items;
	}

	public static void setKeyword(WeShopShopHomeView view, String keyword) {
		view.keyword = keyword;
	}

	public static long getCategoryId(WeShopShopHomeView view) {
		return view.categoryId;
	}

	public static int getSortType(WeShopShopHomeView view) {
		return view.sortType;
	}

	public static int getCurrentPage(WeShopShopHomeView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopShopHomeView view, int page) {
		view.currentPage = page;
	}

	public static boolean isFirstPage(WeShopShopHomeView view) {
		return view.currentPage == 1;
	}

	public static int getPageCount(WeShopShopHomeView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopShopHomeView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static boolean isRefreshing(WeShopShopHomeView view) {
		return view.refreshing;
	}

	public static void setRefreshing(WeShopShopHomeView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static void setSearchMode(WeShopShopHomeView view, boolean searchMode) {
		view.searchMode = searchMode;
	}

	/** Whether the search box is open; a search or a touch elsewhere closes it. */
	public static void setSearchOpen(WeShopShopHomeView view, boolean open) {
		view.searchOpen = open;
	}
}
