package cn.zhui.client3641196.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.zhui.client3641196.BaseActivity;
import unnamed.ActionItem;
import unnamed.HtmlResult;
import unnamed.LoadCallback;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.NavigationHelper;
import unnamed.PageShowRunnable;
import unnamed.PersonDetailLoadRunnable;
import unnamed.PersonDetailRefresher;
import unnamed.PersonDetailReloadListener;
import unnamed.RefreshCallback;

/**
 * A person's page (264): the HTML page the server gives for the person its action names, in a web
 * view, loaded by the page itself. The slide menu's refresh shows it again and reloads it.
 */
public class PersonDetailPageView extends LinearLayout implements RefreshCallback {
	private BaseActivity activity;
	private ActionItem personInfo;
	private Handler handler;
	private LoadingDialog progressDialog;
	private WebView webView;
	private HtmlResult detailData;
	private PersonDetailLoadRunnable loadRunnable = new PersonDetailLoadRunnable(this);
	private RefreshCallback refresher = new PersonDetailRefresher(this);
	private LoadCallback reloadListener = new PersonDetailReloadListener(this);
	private boolean loading;

	public PersonDetailPageView(Context context) {
		super(context);
	}

	/** Builds the page for the person's action and starts loading it. */
	public void bind(BaseActivity activity, ActionItem personInfo) {
		this.activity = activity;
		this.personInfo = personInfo;
		handler = activity.handler;
		progressDialog = LoadingDialog.create(activity);
		webView = new WebView(activity);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		activity.setRefreshListener(this);
		startLoading(this, activity);
	}

	/** The slide menu's refresh: shows the loaded page again (once there is one), then loads it anew. */
	public void refresh() {
		if (detailData != null) {
			refresher.refresh();
		}
		reloadListener.onLoad();
	}

	/** A failed load: its message, or its actions to pick from. */
	public void showLoadResult(Activity activity, LoadResult result) {
		loading = false;
		progressDialog.dismiss();
		NavigationHelper.showMessage(activity, result.message, result);
	}

	/** Loads the page behind the progress dialog. */
	public static void startLoading(PersonDetailPageView view, BaseActivity activity) {
		view.progressDialog.show();
		new Thread(view.loadRunnable).start();
	}

	/** Shows the page's HTML content, and its title in the header. */
	public static void showPage(PersonDetailPageView view, BaseActivity activity, String content) {
		view.handler.post(new PageShowRunnable(activity, view.detailData.pageInfo.title, view.webView, content));
	}

	public static BaseActivity getActivity(PersonDetailPageView view) { return view.activity; }
	public static ActionItem getPersonInfo(PersonDetailPageView view) { return view.personInfo; }
	public static Handler getHandler(PersonDetailPageView view) { return view.handler; }
	public static LoadingDialog getProgressDialog(PersonDetailPageView view) { return view.progressDialog; }
	public static PersonDetailLoadRunnable getLoadRunnable(PersonDetailPageView view) { return view.loadRunnable; }
	public static HtmlResult getDetailData(PersonDetailPageView view) { return view.detailData; }
	public static void setDetailData(PersonDetailPageView view, HtmlResult data) { view.detailData = data; }
	public static WebView getWebView(PersonDetailPageView view) { return view.webView; }
	public static boolean isLoading(PersonDetailPageView view) { return view.loading; }
	public static void setLoading(PersonDetailPageView view, boolean loading) { view.loading = loading; }
}
