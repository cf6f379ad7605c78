/*
 * Submit handler for the login form. It trims both fields and starts LoginTask on a new thread
 * with them only when both are non-empty; otherwise a click does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3641196.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
	final LoginView view;
	private EditText usernameField;
	private EditText passwordField;

	LoginClickListener(LoginView owner, LoginActivity activity, EditText usernameField, EditText passwordField) {
		this.view = owner;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
	}

	@Override
	public final void onClick(View view) {
		String username = usernameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		// A blank or all-space field stops the click here, since trim reduces it to an empty
		// string.
		if ((username != null) && (password != null) && (!username.equals("")) && (!password.equals(""))) {
			new Thread(new LoginTask(this, username, password)).start();
		}
	}
}
