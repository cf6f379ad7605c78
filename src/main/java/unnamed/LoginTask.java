package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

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
			String u = username;
			String p = password;
			String url = AppConfig.getServerUrl(activity, "") + "/passport/UserLogin." + AppConfig.pageExtension + "?u=" + URLEncoder.encode(u) + "&p=" + URLEncoder.encode(p)
					+ AppConfig.getCommonParams(activity);
			XmlNode json = HttpClient.request(activity, url, 0, false, true);
			LoginResult result = new LoginResult(json);
			if (result.status.success) {
				AppConfig.loginToken = result.loginToken;
				cn.zhui.client3641196.MyApplication.isLoggedIn = true;
				SharedPreferences settings = listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("loginstr", result.loginToken);
				editor.putString("username", username);
				editor.putString("password", "");
				editor.commit();
				listener.view.activity.setResult(Activity.RESULT_OK);
				listener.view.activity.finish();
			} else {
				Handler handler = LoginActivity.getHandler(listener.view.activity);
				Runnable r = new LoginFailedRunnable(this, result);
				handler.post(r);
			}
		} catch (Exception e) {
			Handler handler = LoginActivity.getHandler(listener.view.activity);
			Runnable r = new LoginErrorRunnable(this, e);
			handler.post(r);
		}
	}
}
