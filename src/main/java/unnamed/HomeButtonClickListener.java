/*
 * Shows an exit confirmation on the activity reached through the init task's host. OK goes to
 * HtmlModeExitListener; Cancel has no listener and just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3641196.R;

/**
 * The HTML mode's Home button: asks whether to leave the app.
 */
final class HomeButtonClickListener implements View.OnClickListener {
	final HtmlModeInitTask owner;

	HomeButtonClickListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		new AlertDialog.Builder(owner.owner.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.notice).setMessage(R.string.exit_app)
				.setPositiveButton(R.string.ok, new HtmlModeExitListener(this)).setNegativeButton(R.string.cancel, null).show();
	}
}
