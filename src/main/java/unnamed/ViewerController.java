package unnamed;

import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

/**
 * The image viewer's controls: shown on a touch and hidden again three seconds later; reload
 * fetches the picture again.
 */
public final class ViewerController implements Runnable {
	private WebView webView;
	private View controls;
	private Handler handler = new Handler();

	public ViewerController(WebView webView, View controls) {
		this.webView = webView;
		this.controls = controls;
	}

	public void showControls() {
		controls.setVisibility(View.VISIBLE);
		handler.removeCallbacks(this);
		handler.postDelayed(this, 3000);
	}

	public void run() {
		controls.setVisibility(View.GONE);
	}

	public void reload() {
		webView.reload();
	}
}
