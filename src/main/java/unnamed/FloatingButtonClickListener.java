package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * The HTML mode's floating button (the one its HtmlTouchListener drags): goes back a page, or on
 * the first page asks whether to leave the app.
 */
final class FloatingButtonClickListener implements View.OnClickListener {
	final HtmlModeInitTask owner;

	FloatingButtonClickListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		if (owner.owner.activity.webView.canGoBack()) {
			owner.owner.activity.webView.goBack();
		} else {
			new AlertDialog.Builder(owner.owner.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165375)
					.setPositiveButton(2131165221, new ExitAppDialogListener(this)).setNegativeButton(2131165222, null).show();
		}
	}
}
