/*
 * Holds the state of the HTML mode screen, while helper tasks and listeners do the work. onCreate
 * finds the fixed views in the layout and starts HtmlModeConfigTask; the toolbar, the navigation
 * buttons and webView are stored later through the setters and the public fields. The static
 * accessors let those helpers read and change the buttons, the drag state of a moved panel and the
 * pending file-chooser callback. A static latch lets work wait until the floating icon's picture
 * has loaded or failed.
 */
package cn.zhui.client3641196;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.HintFadeTask;
import unnamed.HtmlModeConfig;
import unnamed.HtmlModeConfigTask;

import java.util.concurrent.CountDownLatch;

/**
 * The HTML mode: the server's page in a web view with its controls panel (home, back, forward and
 * the floating back-or-exit button), the toolbar panel that hides behind a small button in hint
 * mode, and a floating icon that opens its action and fades after a while.
 */
public class HtmlModeActivity extends Activity {
	public String title;
	public String url;
	public HtmlModeConfig config;
	public WebView webView;
	public Handler hintHandler = new Handler();
	/**
	 * Static, so each new activity replaces the latch of an older one, and getLoadLatch always
	 * returns the latest.
	 */
	private static CountDownLatch loadLatch;
	private LinearLayout toolbar;
	private ImageView backButton;
	private ImageView forwardButton;
	private ImageView floatingButton;
	private ImageView closeButton;
	private ImageView moreButton;
	private ImageView homeButton;
	private View revealButton;
	private View controlsPanel;
	private ImageView hintView;
	private Runnable hintRunnable;
	private boolean hasIcons;
	/**
	 * Touch state for dragging a panel: the Y where the touch began, whether it has moved, and
	 * whether a drag is under way.
	 */
	private int touchStartY;
	private boolean moved;
	private boolean dragging;
	/**
	 * The page's pending file-chooser callback, kept until the picked file comes back in
	 * onActivityResult.
	 */
	private ValueCallback fileCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode);
		revealButton = findViewById(R.id.html_reveal);
		controlsPanel = findViewById(R.id.controls);
		hintView = (ImageView) findViewById(R.id.html_icon);
		hintRunnable = new HintFadeTask(this);
		// Created with a count of one before the config task starts, so anything waiting on it
		// blocks until a single countDown.
		loadLatch = new CountDownLatch(1);
		// The toolbar, the buttons and webView are not set in this method; code that reads them
		// before the config task assigns them gets null.
		new HtmlModeConfigTask(this).execute();
	}

	/** A file picked for the page (request 1) goes to the page's callback; none if cancelled. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && fileCallback != null) {
			// A cancel and a missing data intent both hand the page null, so a pending callback is
			// answered on every request-1 result.
			Uri picked = data == null || resultCode != RESULT_OK ? null : data.getData();
			fileCallback.onReceiveValue(picked);
			// Cleared so that a later result for request 1 reaches no stale callback.
			fileCallback = null;
		}
	}

	/** Counted down when the floating icon's picture is in or failed. */
	public static CountDownLatch getLoadLatch() {
		return loadLatch;
	}

	public static LinearLayout getToolbar(HtmlModeActivity activity) {
		return activity.toolbar;
	}

	public static void setToolbar(HtmlModeActivity activity, LinearLayout toolbar) {
		activity.toolbar = toolbar;
	}

	/** The toolbar, as the panel that hides and shows with the controls. */
	public static View getToolbarPanel(HtmlModeActivity activity) {
		return activity.toolbar;
	}

	public static View getControlsPanel(HtmlModeActivity activity) {
		return activity.controlsPanel;
	}

	public static View getRevealButton(HtmlModeActivity activity) {
		return activity.revealButton;
	}

	public static ImageView getBackButton(HtmlModeActivity activity) {
		return activity.backButton;
	}

	public static void setBackButton(HtmlModeActivity activity, ImageView button) {
		activity.backButton = button;
	}

	public static ImageView getForwardButton(HtmlModeActivity activity) {
		return activity.forwardButton;
	}

	public static void setForwardButton(HtmlModeActivity activity, ImageView button) {
		activity.forwardButton = button;
	}

	public static ImageView getFloatingButton(HtmlModeActivity activity) {
		return activity.floatingButton;
	}

	public static void setFloatingButton(HtmlModeActivity activity, ImageView button) {
		activity.floatingButton = button;
	}

	public static ImageView getCloseButton(HtmlModeActivity activity) {
		return activity.closeButton;
	}

	public static void setCloseButton(HtmlModeActivity activity, ImageView button) {
		activity.closeButton = button;
	}

	public static ImageView getMoreButton(HtmlModeActivity activity) {
		return activity.moreButton;
	}

	public static void setMoreButton(HtmlModeActivity activity, ImageView button) {
		activity.moreButton = button;
	}

	public static ImageView getHomeButton(HtmlModeActivity activity) {
		return activity.homeButton;
	}

	public static void setHomeButton(HtmlModeActivity activity, ImageView button) {
		activity.homeButton = button;
	}

	/** The floating icon. */
	public static ImageView getHintView(HtmlModeActivity activity) {
		return activity.hintView;
	}

	public static Runnable getHintRunnable(HtmlModeActivity activity) {
		return activity.hintRunnable;
	}

	public static boolean hasIcons(HtmlModeActivity activity) {
		return activity.hasIcons;
	}

	public static void setHasIcons(HtmlModeActivity activity, boolean hasIcons) {
		activity.hasIcons = hasIcons;
	}

	public static int getTouchStartY(HtmlModeActivity activity) {
		return activity.touchStartY;
	}

	public static void setTouchStartY(HtmlModeActivity activity, int y) {
		activity.touchStartY = y;
	}

	public static boolean isMoved(HtmlModeActivity activity) {
		return activity.moved;
	}

	public static void setMoved(HtmlModeActivity activity, boolean moved) {
		activity.moved = moved;
	}

	public static boolean isDragging(HtmlModeActivity activity) {
		return activity.dragging;
	}

	public static void setDragging(HtmlModeActivity activity, boolean dragging) {
		activity.dragging = dragging;
	}

	/** How far down a dragged panel may go: the web view's bottom. */
	public static int getBottomLimit(HtmlModeActivity activity) {
		// Needs webView to be set; the height is in pixels.
		return activity.webView.getHeight();
	}

	public static ValueCallback getFileCallback(HtmlModeActivity activity) {
		return activity.fileCallback;
	}

	public static void setFileCallback(HtmlModeActivity activity, ValueCallback callback) {
		activity.fileCallback = callback;
	}
}
