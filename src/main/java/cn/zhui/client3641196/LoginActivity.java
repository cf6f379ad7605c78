package cn.zhui.client3641196;

import android.os.Handler;

/**
 * Log in with user name and password (page: unnamed.LoginView). A login
 * keeps the token and closes the page with RESULT_OK.
 */
public class LoginActivity extends BaseActivity {

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}

	@Override
	protected android.view.View createPage() {
		return new unnamed.LoginView(this, this);
	}
}
