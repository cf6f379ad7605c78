/*
 * On the dialog button, starts ManageAccountActivity from the owner activity with the boolean
 * extra isExtends set to true; nothing else is done with the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3641196.ManageAccountActivity;

final class ManageAccountClickListener implements DialogInterface.OnClickListener {

	private AccountPromptListener host;

	ManageAccountClickListener(AccountPromptListener host) {
		this.host = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(host.owner.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		host.owner.activity.startActivity(intent);
	}
}
