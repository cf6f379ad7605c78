/*
 * Builds the HTML mode screen once the activity's layout exists. It resets the title, takes the
 * start URL from config, and looks up and stores the toolbar and six buttons. Depending on
 * config.showControls, it then either wires their listeners or hides the controls. Finally it
 * configures the WebView, attaches chrome, touch, download and page clients that all hold this
 * task, exposes a JavascriptInterface, and loads the URL.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3641196.HtmlModeActivity;
import cn.zhui.client3641196.JavascriptInterface;
import cn.zhui.client3641196.R;

final class HtmlModeInitTask implements Runnable {
	final HtmlModeHost owner;

	HtmlModeInitTask(HtmlModeHost owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.activity.title = "";
		owner.activity.url = owner.activity.config.url;
		// Each view is stored on the activity through a static setter and read back below through
		// the matching getter.
		HtmlModeActivity.setToolbar(owner.activity, (LinearLayout) owner.activity.findViewById(R.id.html_toolbar));
		HtmlModeActivity.setBackButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.html_back));
		HtmlModeActivity.setForwardButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.html_forward));
		HtmlModeActivity.setFloatingButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.picture_icon));
		HtmlModeActivity.setCloseButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.html_close));
		HtmlModeActivity.setMoreButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.html_more));
		HtmlModeActivity.setHomeButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.html_home));
		// The toolbar starts hidden whether or not controls are shown.
		HtmlModeActivity.getToolbar(owner.activity).setVisibility(View.GONE);
		// With controls on, the home, back, forward and floating buttons get click handlers, the
		// floating button also gets a touch handler, and the close button gets only a touch
		// handler. With controls off, the floating, close and more buttons are hidden.
		if (owner.activity.config.showControls) {
			HtmlModeActivity.getHomeButton(owner.activity).setOnClickListener(new HomeButtonClickListener(this));

			HtmlModeActivity.getBackButton(owner.activity).setOnClickListener(new BackButtonClickListener(this));

			HtmlModeActivity.getForwardButton(owner.activity).setOnClickListener(new ForwardButtonClickListener(this));

			HtmlModeActivity.getFloatingButton(owner.activity).setOnClickListener(new FloatingButtonClickListener(this));

			HtmlModeActivity.getFloatingButton(owner.activity).setOnTouchListener(new HtmlTouchListener(this));

			HtmlModeActivity.getCloseButton(owner.activity).setOnTouchListener(new ToolbarTouchListener(this));
		} else {
			HtmlModeActivity.getFloatingButton(owner.activity).setVisibility(View.GONE);
			HtmlModeActivity.getCloseButton(owner.activity).setVisibility(View.GONE);
			HtmlModeActivity.getMoreButton(owner.activity).setVisibility(View.GONE);
		}
		owner.activity.webView = (WebView) owner.activity.findViewById(R.id.html_web);
		owner.activity.webView.getSettings().setJavaScriptEnabled(true);
		// Form data and passwords are not saved, and zoom is off.
		owner.activity.webView.getSettings().setSaveFormData(false);
		owner.activity.webView.getSettings().setSavePassword(false);
		owner.activity.webView.getSettings().setSupportZoom(false);
		owner.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		owner.activity.webView.requestFocus(View.FOCUS_DOWN);
		// Database and DOM storage are enabled for pages that use web storage.
		owner.activity.webView.getSettings().setDatabaseEnabled(true);
		owner.activity.webView.getSettings().setDomStorageEnabled(true);
		owner.activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		owner.activity.webView.setOnTouchListener(new ControlsRevealTouchListener(this));
		owner.activity.webView.setDownloadListener(new WebDownloadListener(this));
		owner.activity.webView.getSettings().setSupportMultipleWindows(false);
		owner.activity.webView.getSettings().setUseWideViewPort(true);
		owner.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		owner.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Page scripts reach this interface under the name "zhuievent".
		owner.activity.webView.addJavascriptInterface(new JavascriptInterface(owner.activity), "zhuievent");
		owner.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
		// While this setting is true, images from the network are not fetched; it is set before
		// loadUrl so it covers the first page.
		owner.activity.webView.getSettings().setBlockNetworkImage(true);
		owner.activity.webView.loadUrl(owner.activity.url);
		// Logs the loaded URL under the AppDebug tag.
		ApiClient.log("AppDebug", owner.activity.url);
	}
}
