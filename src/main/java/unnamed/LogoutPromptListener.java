/*
 * On a tap, shows a warning dialog with the logout prompt. Confirming hands over to a
 * LogoutClickListener built around this listener. Cancel has no listener, so it only closes the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3641196.R;

/**
 * The options menu's logout row: asks before logging out.
 */
final class LogoutPromptListener implements View.OnClickListener {
	final OptionListAdapter owner;

	LogoutPromptListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		new AlertDialog.Builder(owner.activity).setTitle(R.string.common_warning).setMessage(R.string.logout_prompt)
				.setPositiveButton(R.string.common_confirm, new LogoutClickListener(this))
				.setNegativeButton(R.string.common_cancel, null).show();
	}
}
