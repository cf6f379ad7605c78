/*
 * On the logout confirmation button, shows the activity's progress dialog and starts
 * LogoutRunnable on a new thread for the network call.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.OptionListActivity;

final class LogoutClickListener implements DialogInterface.OnClickListener {

	final LogoutPromptListener host;

	LogoutClickListener(LogoutPromptListener host) {
		this.host = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		OptionListActivity.getProgressDialog(this.host.owner.activity).show();
		new Thread(new LogoutRunnable(this)).start();
	}
}
