package cn.zhui.client3641196.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import unnamed.ActionItem;
import unnamed.LoadCallback;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageChoiceListener;
import unnamed.ModulePageContentRunnable;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageLoadRunnable;
import unnamed.ModulePageRefresher;
import unnamed.ModulePageReloadListener;
import unnamed.ModulePageWebViewClient;
import unnamed.RefreshCallback;

/**
 * A module page: its HTML in a web view whose links open apps, run actions or load, or else a
 * native page of text on the page's background colour or picture. The slide menu's refresh loads
 * it again.
 */
public class ModulePageView extends LinearLayout implements RefreshCallback {
	private Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem actionItem;
	private ModulePage pageData;
	private WebView webView;
	private LinearLayout contentLayout;
	private FrontPageView frontPage;
	private LoadingDialog progressDialog;
	private Runnable loadRunnable = new ModulePageLoadRunnable(this);
	private RefreshCallback refresher = new ModulePageRefresher(this);
	private LoadCallback reloadListener = new ModulePageReloadListener(this);
	private boolean loading;

	public ModulePageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void bind(BaseActivity activity, ActionItem actionItem, ModulePage page) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.pageData = page;
		progressDialog = LoadingDialog.create(activity);
		CookieSyncManager.createInstance(activity);
		webView = new WebView(activity);
		webView.setWebViewClient(new ModulePageWebViewClient(this));
		webView.setDownloadListener(new ModulePageDownloadListener(this));
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		contentLayout = new LinearLayout(activity);
		frontPage = new FrontPageView(activity);
		contentLayout.addView(frontPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		activity.setRefreshListener(this);
		loading = true;
		onPageLoaded(this);
	}

	/** The slide menu's refresh: ends a refresh under way and loads the page again. */
	public void refresh() {
		refresher.refresh();
		reloadListener.onLoad();
	}

	/** Shows the page data just loaded, on the UI thread. */
	public static void onPageLoaded(ModulePageView view) {
		view.handler.post(new ModulePageContentRunnable(view));
	}

	/** Loads the page again behind the progress dialog. */
	public static void reload(ModulePageView view) {
		view.progressDialog.show();
		new Thread(view.loadRunnable).start();
	}

	/** Ends the refresh: the progress dialog goes. */
	public static void finishRefresh(ModulePageView view) {
		view.progressDialog.dismiss();
	}

	/**
	 * A failed load: lists the status's actions, then Retry unless it says no retry, then Cancel.
	 * Without actions or retry only the message shows.
	 */
	public void showLoadResult(Activity activity, LoadResult result) {
		loading = false;
		finishRefresh(this);
		int count = result.actions.size() + (result.noRetry ? 1 : 2);
		if (count == 1) {
			new AlertDialog.Builder(activity).setTitle(R.string.common_warning).setMessage(result.message).setPositiveButton(R.string.Confirm, null).show();
			return;
		}
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < result.actions.size(); i++) {
			items[i] = ((ActionItem) result.actions.get(i)).name;
		}
		if (!result.noRetry) {
			items[result.actions.size()] = activity.getString(R.string.common_retry);
		}
		items[count - 1] = activity.getString(R.string.common_cancel);
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(items, new ModulePageChoiceListener(this, result, activity, items)).show();
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static String getModuleId(ModulePageView view) {
		return view.actionItem.requestUrl;
	}

	public static String getModuleParams(ModulePageView view) {
		return view.actionItem.actionParam;
	}

	public static ModulePage getPageData(ModulePageView view) {
		return view.pageData;
	}

	public static void setPageData(ModulePageView view, ModulePage page) {
		view.pageData = page;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static View getContentLayout(ModulePageView view) {
		return view.contentLayout;
	}

	public static FrontPageView getFrontPage(ModulePageView view) {
		return view.frontPage;
	}

	public static LoadingDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadRunnable(ModulePageView view) {
		return view.loadRunnable;
	}

	public static Handler getResultHandler(ModulePageView view) {
		return view.handler;
	}

	public static Handler getErrorHandler(ModulePageView view) {
		return view.activity.handler;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}
}
