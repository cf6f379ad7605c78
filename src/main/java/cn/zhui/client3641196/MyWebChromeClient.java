package cn.zhui.client3641196;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * The app's web chrome client: it keeps the client it stands for and offers the file chooser
 * calls of older WebViews, which subclasses take to pick a file for the page.
 */
public class MyWebChromeClient extends WebChromeClient {
	protected WebChromeClient originalClient;

	public MyWebChromeClient(WebChromeClient originalClient) {
		this.originalClient = originalClient;
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
	}

	public void openFileChooser(ValueCallback uploadMsg) {
	}
}
