package cn.zhui.client3641196;

/**
 * What the HTML mode's page may call as "zhuievent": close the HTML mode.
 */
public class JavascriptInterface {
	private HtmlModeActivity activity;

	public JavascriptInterface(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@android.webkit.JavascriptInterface
	public void close() {
		activity.finish();
	}
}
