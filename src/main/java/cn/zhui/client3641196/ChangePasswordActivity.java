/*
 * Gives the base activity a ChangePasswordView as its page through createPage, and lends the base
 * class's handler to outside code through getHandler.
 */
package cn.zhui.client3641196;

import android.os.Handler;

/**
 * Change the logged-in user's password (page: unnamed.ChangePasswordView).
 */
public class ChangePasswordActivity extends BaseActivity {

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}

	@Override
	protected android.view.View createPage() {
		return new unnamed.ChangePasswordView(this, this);
	}
}
