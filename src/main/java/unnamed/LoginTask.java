/*
 * Logs in off the UI thread. It sends the URL-encoded username and password, with the common
 * parameters, to the passport UserLogin page and parses the reply as a LoginResult. On success it
 * stores the login token in AppConfig and in the "login" preferences along with the username, sets
 * the global logged-in flag, and finishes the activity with RESULT_OK. A failed status or an
 * exception is instead posted to the activity's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3641196.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
	final LoginClickListener listener;
	private String username;
	private String password;

	LoginTask(LoginClickListener listener, String username, String password) {
		this.listener = listener;
		this.username = username;
		this.password = password;
	}

	@Override
	public final void run() {
		try {
			LoginActivity activity = listener.view.activity;
			String url = AppConfig.getServerUrl(activity, "") + "/passport/UserLogin." + AppConfig.pageExtension + "?u=" + URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password)
					+ AppConfig.getCommonParams(activity);
			LoginResult result = new LoginResult(HttpClient.request(activity, url, 0, false, true));
			if (result.status.success) {
				AppConfig.loginToken = result.loginToken;
				cn.zhui.client3641196.MyApplication.isLoggedIn = true;
				SharedPreferences settings = listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("loginstr", result.loginToken);
				editor.putString("username", username);
				// The password itself is stored as an empty string, so only the token and username
				// persist.
				editor.putString("password", "");
				editor.commit();
				listener.view.activity.setResult(Activity.RESULT_OK);
				listener.view.activity.finish();
			} else {
				LoginActivity.getHandler(listener.view.activity).post(new LoginFailedRunnable(this, result));
			}
		} catch (Exception e) {
			LoginActivity.getHandler(listener.view.activity).post(new LoginErrorRunnable(this, e));
		}
	}
}
