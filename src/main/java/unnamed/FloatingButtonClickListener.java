package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3641196.R;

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
			new AlertDialog.Builder(owner.owner.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.notice).setMessage(R.string.exit_app)
					.setPositiveButton(R.string.ok, new ExitAppDialogListener(this)).setNegativeButton(R.string.cancel, null).show();
		}
	}
}
