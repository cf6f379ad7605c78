/*
 * Changes the password off the UI thread. It reads both fields and sends them URL-encoded, along
 * with the common parameters, to the passport UserPswEdit page. It then posts the server's status
 * message back through the activity's handler. On success it clears the stored password in the
 * "login" preferences and finishes the activity, and any exception is posted to the handler as an
 * error.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3641196.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask implements Runnable {
	final ChangePasswordClickListener owner;

	ChangePasswordTask(ChangePasswordClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			String oldPassword = owner.oldText.getText().toString();
			String newPassword = owner.newText.getText().toString();
			ChangePasswordActivity activity = owner.owner.activity;
			String url = AppConfig.getServerUrl(activity, "") + "/passport/UserPswEdit." + AppConfig.pageExtension + "?OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword)
					+ AppConfig.getCommonParams(activity);
			ApiResult result = new ApiResult(HttpClient.request(activity, url, 0, false, true));
			ChangePasswordActivity.getHandler(owner.owner.activity).post(new ChangePasswordMessageRunnable(this, result.status.message));

			// The message has already been posted whether or not the change succeeded; only
			// success clears the password and closes the screen.
			if (result.status.success) {
				SharedPreferences settings = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("password", "");
				editor.commit();
				owner.owner.activity.finish();
			}

		} catch (Exception e) {
			ChangePasswordActivity.getHandler(owner.owner.activity).post(new ChangePasswordErrorRunnable(this, e));
		}
	}
}
