/*
 * Does its network work in run, on a fresh thread per click, and always hands the outcome to
 * ChangeUsernameResultRunnable through the activity's handler, so toasts and finishing the page
 * happen on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client3641196.ChangeUsernameActivity;

import java.net.URLEncoder;

/**
 * The change-user-name button: sends the old and new name (/passport/UserNameEdit) off the UI
 * thread, keeps the new name for the next log-in and posts the outcome to the page.
 */
final class ChangeUsernameClickListener implements View.OnClickListener, Runnable {
	final ChangeUsernameView owner;
	private EditText oldText;
	private EditText newText;

	/**
	 * The activity argument is not kept; run reads the activity from owner instead.
	 */
	ChangeUsernameClickListener(ChangeUsernameView owner, ChangeUsernameActivity activity, EditText oldText, EditText newText) {
		this.owner = owner;
		this.oldText = oldText;
		this.newText = newText;
	}

	@Override
	public final void onClick(View view) {
		// Every tap starts another thread, so repeated taps send the request again.
		new Thread(this).start();
	}

	@Override
	public final void run() {
		// Stays null whenever any step below throws, which the result runnable shows as the
		// load-failure text.
		LoadResult status = null;
		try {
			ChangeUsernameActivity activity = owner.activity;
			// Trimmed, so surrounding spaces are neither sent nor saved.
			String newName = newText.getText().toString().trim();
			// The one-argument URLEncoder.encode uses the platform's default charset for both
			// names.
			String url = AppConfig.getServerUrl(activity, "") + "/passport/UserNameEdit." + AppConfig.pageExtension + "?OldUserName="
					+ URLEncoder.encode(oldText.getText().toString().trim()) + "&NewUserName=" + URLEncoder.encode(newName) + AppConfig.getCommonParams(activity);
			status = new LoadResult(HttpClient.request(activity, url, 0, false, true).getNode("StatusInfo"));
			if (status.success) {
				// Only a successful change overwrites the saved name; commit writes synchronously,
				// which is acceptable on this worker thread.
				activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", newName).commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Posted even after a failure, so the user always sees an outcome.
		owner.activity.handler.post(new ChangeUsernameResultRunnable(this, status));
	}
}
