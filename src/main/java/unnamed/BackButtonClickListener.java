package unnamed;

import android.view.View;

/**
 * The HTML mode's Back button: the page before, if any.
 */
final class BackButtonClickListener implements View.OnClickListener {
	private HtmlModeInitTask owner;

	BackButtonClickListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		if (owner.owner.activity.webView.canGoBack()) {
			owner.owner.activity.webView.goBack();
		}
	}
}
