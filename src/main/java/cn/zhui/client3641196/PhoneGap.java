package cn.zhui.client3641196;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.AdConfig;
import unnamed.AdConfigLoadTask;
import unnamed.AdFadeOutRunnable;
import unnamed.PreferenceHelper;

import java.util.concurrent.CountDownLatch;

/**
 * The web shell: first the launch ad when its interval has passed (AdPopupRunnable), then the web
 * content under it, and once the ad is closed the page of the intent's url.
 */
public class PhoneGap extends Activity {
	public Handler handler = new Handler();
	public LinearLayout adLayout;
	public ImageView adImageView;
	public AdConfig adConfig;
	private static CountDownLatch adImageLatch;
	private static CountDownLatch adCloseLatch;
	private FrameLayout root;
	private WebView webView;
	private PreferenceHelper preferences;
	private boolean adShown;
	private Runnable hideAdRunnable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		root = new FrameLayout(this);
		setContentView(root);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		hideAdRunnable = new AdFadeOutRunnable(this);
		adImageLatch = new CountDownLatch(1);
		adCloseLatch = new CountDownLatch(1);
		new AdConfigLoadTask(this).execute();
	}

	/** Shows the web content, beneath the ad if it shows. */
	public static void initContent(PhoneGap phoneGap) {
		phoneGap.root.addView(phoneGap.webView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public static void openUrl(PhoneGap phoneGap, String url) {
		phoneGap.webView.loadUrl(url);
	}

	/** Counted down when the ad's picture is in (or there is none to show). */
	public static CountDownLatch getAdImageLatch() {
		return adImageLatch;
	}

	/** Counted down when the ad is closed (or never showed). */
	public static CountDownLatch getAdCloseLatch() {
		return adCloseLatch;
	}

	public static View getContentRoot(PhoneGap phoneGap) {
		return phoneGap.root;
	}

	public static ViewGroup getAdContainer(PhoneGap phoneGap) {
		return phoneGap.root;
	}

	/** The one runnable that fades the ad out, so it can be taken back. */
	public static Runnable getHideAdRunnable(PhoneGap phoneGap) {
		return phoneGap.hideAdRunnable;
	}

	public static PreferenceHelper getPreferences(PhoneGap phoneGap) {
		return phoneGap.preferences;
	}

	public static void setPreferences(PhoneGap phoneGap, PreferenceHelper preferences) {
		phoneGap.preferences = preferences;
	}

	public static boolean isAdShown(PhoneGap phoneGap) {
		return phoneGap.adShown;
	}

	public static void setAdShown(PhoneGap phoneGap, boolean shown) {
		phoneGap.adShown = shown;
	}
}
