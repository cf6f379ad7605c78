package unnamed;

import android.webkit.WebView;

import cn.zhui.client3641196.BaseActivity;

/**
 * Shows a loaded page on the UI thread: its title in the header and, given a web view, its HTML.
 */
public final class PageShowRunnable implements Runnable {
	private BaseActivity activity;
	private String title;
	private WebView webView;
	private String html;

	public PageShowRunnable(BaseActivity activity, String title, WebView webView, String html) {
		this.activity = activity;
		this.title = title;
		this.webView = webView;
		this.html = html;
	}

	@Override
	public final void run() {
		activity.setHeaderTitle(title, null);
		if (webView != null) {
			webView.loadDataWithBaseURL(AppConfig.getServerUrl(activity, ""), html, "text/html", "utf-8", null);
		}
	}
}
