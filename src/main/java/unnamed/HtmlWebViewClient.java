package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the HTML mode's links in its web view; once a page is in, its pictures load and its title
 * and address are kept.
 */
final class HtmlWebViewClient extends WebViewClient {
	private HtmlModeInitTask owner;

	HtmlWebViewClient(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		view.getSettings().setBlockNetworkImage(false);
		owner.owner.activity.title = view.getTitle();
		owner.owner.activity.url = url;
	}
}
