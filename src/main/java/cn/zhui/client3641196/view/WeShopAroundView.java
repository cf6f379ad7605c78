/*
 * Shows nearby shops with a city picker, a keyword search box and a list that grows page by page.
 * bindData inflates the layout, chooses the city list, stores the first reply and its shops, then
 * runs the finished-load task directly to show them. Later pages are loaded off the UI thread by a
 * task that ends by calling onLoadFinished, which posts the same finished-load task to the
 * activity's handler. The helper classes hold only this view and share its state (page counters,
 * keyword, chosen city, accumulated shops, last reply) through the static accessors, so bindData
 * must run before any of them.
 */
package cn.zhui.client3641196.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import unnamed.ActionItem;
import unnamed.AdapterOptions;
import unnamed.AroundCityAdapter;
import unnamed.AroundCityItemClickListener;
import unnamed.AroundCityClickListener;
import unnamed.AroundDialogDismissListener;
import unnamed.AroundEditorActionListener;
import unnamed.AroundItemClickListener;
import unnamed.AroundLoadFinishedTask;
import unnamed.AroundLoadTask;
import unnamed.AroundScrollListener;
import unnamed.AroundSearchClickListener;
import unnamed.AroundSearchTextWatcher;
import unnamed.AroundShopAdapter;
import unnamed.CityItem;
import unnamed.NavigationHelper;
import unnamed.ShopListResult;

import java.util.ArrayList;

/**
 * Nearby shops: the city to search in (chosen in a dialog), a keyword search box and the shops,
 * the next page loading when the list is scrolled to its end; a shop opens its detail.
 */
public class WeShopAroundView extends LinearLayout {
	/**
	 * Static, so it holds the dialog most recently shown by any instance of this view, and
	 * getCityDialog returns that one.
	 */
	private static AlertDialog cityDialog;
	public InputMethodManager inputMethodManager;
	private BaseActivity activity;
	private ActionItem actionItem;
	private ArrayList cityList;
	private CityItem selectedCity;
	private TextView cityText;
	private EditText searchInput;
	private View searchHint;
	private ListView listView;
	private AroundShopAdapter aroundAdapter;
	private AdapterOptions scrollListener;
	private AroundLoadTask searchRunnable;
	private ShopListResult loadResult;
	/**
	 * Accumulates shops across pages; bindData adds the first reply's shops to it rather than
	 * replacing it.
	 */
	private ArrayList shops = new ArrayList();
	/**
	 * Starts as an empty string, not null.
	 */
	private String keyword = "";
	/**
	 * Starts at 1 for the page bindData receives; prepareLoad raises it before each further load,
	 * so after the first call it is 2.
	 */
	private int currentPage = 1;
	/**
	 * totalPages, lastRequestedIndex, refreshing and selectedCity are touched in this class only
	 * by their accessors; the helpers that call them decide their values.
	 */
	private int totalPages;
	private int lastRequestedIndex;
	private boolean refreshing;

	public WeShopAroundView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Shows the first page of shops; the cities come from the districts, else from the reply. */
	public void bindData(BaseActivity activity, ArrayList districts, ActionItem item, ShopListResult result) {
		this.activity = activity;
		actionItem = item;
		inflate(activity, R.layout.we_shop_around, this);
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// An empty districts list falls back to the reply's cities; a null one throws here.
		// Example: no districts and a reply with 5 cities leaves cityList holding those 5.
		cityList = districts.isEmpty() ? result.cities : districts;
		cityText = (TextView) findViewById(R.id.around_city);
		cityText.setOnClickListener(new AroundCityClickListener(this));
		searchInput = (EditText) findViewById(R.id.around_search);
		searchInput.setOnClickListener(new AroundSearchClickListener(this));
		searchInput.setOnEditorActionListener(new AroundEditorActionListener(this));
		searchInput.addTextChangedListener(new AroundSearchTextWatcher(this));
		searchHint = findViewById(R.id.around_search_hint);
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new AroundItemClickListener(this));
		// Built once and kept in an AdapterOptions wrapper for the helpers to fetch through
		// getScrollListener; it is not registered on the list here.
		scrollListener = new AdapterOptions(new AroundScrollListener(this));
		searchRunnable = new AroundLoadTask(this);
		loadResult = result;
		shops.addAll(result.shops);
		// Run directly on the calling thread, not posted, since the first page is already in hand;
		// later pages arrive through onLoadFinished.
		new AroundLoadFinishedTask(this).run();
	}

	/** Opens the dialog listing the cities. */
	public static void showCityDialog(WeShopAroundView view) {
		// A new list and dialog on each call, over the current cityList.
		ListView list = new ListView(view.activity);
		list.setAdapter(new AroundCityAdapter(view, view.activity, view.cityList));
		list.setOnItemClickListener(new AroundCityItemClickListener(view));
		// Replaces the static cityDialog, so getCityDialog returns only the latest dialog shown.
		cityDialog = new AlertDialog.Builder(view.activity).setTitle(R.string.around_city_title).setView(list)
				.setNegativeButton(R.string.cancel, new AroundDialogDismissListener(view)).show();
	}

	/** Called on the loading thread once a page has come: shows it on the UI thread. */
	public static void onLoadFinished(WeShopAroundView view) {
		// The loading thread must not touch the views, so the finished-load task is queued on the
		// activity's handler to run on its thread.
		view.activity.handler.post(new AroundLoadFinishedTask(view));
	}

	/** Moves on to the next page before it is loaded. */
	public static void prepareLoad(WeShopAroundView view) {
		// Only increments the counter; any check against totalPages is left to the caller.
		view.currentPage++;
	}

	public static void showLoadError(WeShopAroundView view, BaseActivity activity, String message) {
		// The view argument is not used, and null goes where the person page passes its load
		// result.
		NavigationHelper.showMessage(activity, message, null);
	}

	public static AlertDialog getCityDialog() {
		return cityDialog;
	}

	public static BaseActivity getActivity(WeShopAroundView view) {
		return view.activity;
	}

	public static ActionItem getSearchParams(WeShopAroundView view) {
		return view.actionItem;
	}

	public static ArrayList getCityList(WeShopAroundView view) {
		return view.cityList;
	}

	public static CityItem getSelectedCity(WeShopAroundView view) {
		return view.selectedCity;
	}

	public static void setSelectedCity(WeShopAroundView view, CityItem city) {
		view.selectedCity = city;
	}

	public static TextView getCityText(WeShopAroundView view) {
		return view.cityText;
	}

	public static EditText getSearchInput(WeShopAroundView view) {
		return view.searchInput;
	}

	public static View getSearchHint(WeShopAroundView view) {
		return view.searchHint;
	}

	public static ListView getListView(WeShopAroundView view) {
		return view.listView;
	}

	public static AroundShopAdapter getAroundAdapter(WeShopAroundView view) {
		return view.aroundAdapter;
	}

	/** The adapter also hears the list's scrolling. */
	public static void setAroundAdapter(WeShopAroundView view, AroundShopAdapter adapter) {
		view.aroundAdapter = adapter;
		// AroundShopAdapter must itself be a scroll listener for this to compile; registering it
		// replaces any scroll listener the list had, and this does not make it the list's adapter.
		view.listView.setOnScrollListener(adapter);
	}

	public static AdapterOptions getScrollListener(WeShopAroundView view) {
		return view.scrollListener;
	}

	public static AroundLoadTask getSearchRunnable(WeShopAroundView view) {
		return view.searchRunnable;
	}

	public static ShopListResult getLoadResult(WeShopAroundView view) {
		return view.loadResult;
	}

	public static void setLoadResult(WeShopAroundView view, ShopListResult result) {
		view.loadResult = result;
	}

	public static ArrayList getShops(WeShopAroundView view) {
		return view.shops;
	}

	public static String getKeyword(WeShopAroundView view) {
		return view.keyword;
	}

	public static void setKeyword(WeShopAroundView view, String keyword) {
		view.keyword = keyword;
	}

	public static int getCurrentPage(WeShopAroundView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopAroundView view, int page) {
		view.currentPage = page;
	}

	public static int getTotalPages(WeShopAroundView view) {
		return view.totalPages;
	}

	public static void setTotalPages(WeShopAroundView view, int total) {
		view.totalPages = total;
	}

	public static int getLastRequestedIndex(WeShopAroundView view) {
		return view.lastRequestedIndex;
	}

	public static void setLastRequestedIndex(WeShopAroundView view, int index) {
		view.lastRequestedIndex = index;
	}

	/** A page is being loaded. */
	public static boolean isRefreshing(WeShopAroundView view) {
		return view.refreshing;
	}

	public static void setRefreshing(WeShopAroundView view, boolean refreshing) {
		view.refreshing = refreshing;
	}
}
