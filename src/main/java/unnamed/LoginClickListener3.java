/*
 * On the login button, hides the soft keyboard from the code input and starts a thread running
 * LoginRequestRunnable, which reads the inputs through this listener's view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopLoginView;

public final class LoginClickListener3 implements View.OnClickListener
{
	final WeShopLoginView view;

	public LoginClickListener3(WeShopLoginView loginView)
	{
		view = loginView;
	}

	public final void onClick(View v)
	{
		WeShopLoginView.getInputManager(view).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(view).getWindowToken(), 0);
		(new Thread(new LoginRequestRunnable(this))).start();
	}
}
