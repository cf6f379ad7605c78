package unnamed;

import android.view.View;

/**
 * The HTML mode's Forward button: the page after, if any.
 */
final class ForwardButtonClickListener implements View.OnClickListener {
	private HtmlModeInitTask owner;

	ForwardButtonClickListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		if (owner.owner.activity.webView.canGoForward()) {
			owner.owner.activity.webView.goForward();
		}
	}
}
