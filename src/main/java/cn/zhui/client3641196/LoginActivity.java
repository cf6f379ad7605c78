package cn.zhui.client3641196;

import android.os.Handler;

/**
 * Log in with user name and password (page: unnamed.LoginView, built by BaseActivity). A login
 * keeps the token and closes the page with RESULT_OK.
 */
public class LoginActivity extends BaseActivity {

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}
}
