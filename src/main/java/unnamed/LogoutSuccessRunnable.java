/*
 * Completes a successful logout on the handler's thread. It clears the global logged-in flag,
 * returns result code 10099 with fromUserInfo as the isFromUserInfo extra, shows the success
 * toast, finishes the activity and closes its progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client3641196.MyApplication;
import cn.zhui.client3641196.OptionListActivity;
import cn.zhui.client3641196.R;

final class LogoutSuccessRunnable implements Runnable {

	private LogoutRunnable task;

	LogoutSuccessRunnable(LogoutRunnable task) {
		this.task = task;
	}

	@Override
	public final void run() {
		MyApplication.isLoggedIn = false;
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo", task.host.host.owner.activity.fromUserInfo);
		task.host.host.owner.activity.setResult(10099, intent);
		Toast.makeText(task.host.host.owner.activity,
				task.host.host.owner.activity.getString(R.string.logout_info_success),
				Toast.LENGTH_SHORT).show();
		task.host.host.owner.activity.finish();
		OptionListActivity.getProgressDialog(task.host.host.owner.activity).dismiss();
	}
}
