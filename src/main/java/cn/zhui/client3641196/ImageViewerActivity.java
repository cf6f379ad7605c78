/*
 * Loads the picture address, built from the intent's SourceID plus the common parameters, into a
 * web view. A progress bar shows in the window title, and the controls bar is handed with the web
 * view to ViewerController, which shows it once loading starts. Reload and close are wired to
 * listeners that get this activity. The menu key toggles a two-entry list built on the activity's
 * own adapter.
 */
package cn.zhui.client3641196;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.CloseClickListener;
import unnamed.ControlsTouchFocusListener;
import unnamed.ControlsTouchListener;
import unnamed.ErrorWebViewClient;
import unnamed.ImageListAdapter;
import unnamed.ProgressChromeClient;
import unnamed.ReloadClickListener;
import unnamed.ViewerController;

import java.util.ArrayList;

/**
 * Shows the picture of the source id (or the address) it was given, with reload and close controls; the menu key
 * opens a menu of Home and Save.
 */
public class ImageViewerActivity extends Activity {
	/**
	 * Pairs the web view with the controls bar; public for code that holds this activity.
	 */
	public ViewerController controller;
	private String imageUrl;
	private ListView menu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this line has to stay above
		// it.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		imageUrl = ApiClient.getPictureUrl(this, getIntent().getStringExtra("SourceID"), AppConfig.getCommonParams(this));
		WebView webView = (WebView) findViewById(R.id.web);
		webView.setWebViewClient(new ErrorWebViewClient(this));
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setOnTouchListener(new ControlsTouchFocusListener(this));
		View controls = findViewById(R.id.controls);
		controls.setOnTouchListener(new ControlsTouchListener(this));
		controller = new ViewerController(webView, controls);
		findViewById(R.id.reload).setOnClickListener(new ReloadClickListener(this));
		findViewById(R.id.close).setOnClickListener(new CloseClickListener(this));
		// Each entry carries only a menuType from the array, one entry per type, and no name.
		ArrayList items = new ArrayList();
		for (int type : new int[] { 100, 105 }) {
			ActionItem item = new ActionItem();
			item.menuType = type;
			items.add(item);
		}
		menu = (ListView) findViewById(R.id.list);
		menu.setAdapter(new ImageListAdapter(this, this, items));
		webView.loadUrl(imageUrl);
		controller.showControls();
	}

	public static String getImageUrl(ImageViewerActivity activity) {
		return activity.imageUrl;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// The menu key only toggles the list and is consumed; other keys get the default
			// handling.
			menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
