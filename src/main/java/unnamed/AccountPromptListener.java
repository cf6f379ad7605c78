/*
 * Asks for confirmation in a dialog over the owning adapter's activity when the row is clicked;
 * confirming hands this listener to ManageAccountClickListener, while cancel only closes the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3641196.R;

/**
 * The options menu's account row: asks whether to manage the account.
 */
final class AccountPromptListener implements View.OnClickListener {
	final OptionListAdapter owner;

	AccountPromptListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		new AlertDialog.Builder(owner.activity).setTitle(R.string.common_warning).setMessage(R.string.options_account_prompt)
				.setPositiveButton(R.string.common_confirm, new ManageAccountClickListener(this))
				.setNegativeButton(R.string.common_cancel, null).show();
	}
}
