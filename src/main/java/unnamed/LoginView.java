/*
 * Login screen that inflates the login layout, gives the username and password fields to
 * LoginClickListener on the submit button, and sets the header title. The activity field is
 * package-visible because LoginTask reads it to save settings, post to the handler and finish.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3641196.LoginActivity;
import cn.zhui.client3641196.R;

public final class LoginView extends RelativeLayout {
	final LoginActivity activity;

	public LoginView(LoginActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.login, this);
		EditText usernameText = (EditText) findViewById(R.id.login_username);
		EditText passwordText = (EditText) findViewById(R.id.login_password);
		((TextView) findViewById(R.id.login_submit)).setOnClickListener(new LoginClickListener(this, activity, usernameText, passwordText));
		activity.setHeaderTitle(this.getResources().getString(R.string.login_title), null);
	}

}
