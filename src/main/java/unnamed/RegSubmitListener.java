/*
 * On submit, reads and trims the four form fields. If username and the first password are
 * non-empty, it runs RegisterRunnable on a new thread with all four values.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3641196.RegActivity;

final class RegSubmitListener implements View.OnClickListener {
	final RegFormView owner;

	RegSubmitListener(RegFormView owner, RegActivity activity, EditText username,
			EditText pass1, EditText pass2, EditText mobile) {
		this.owner = owner;
		this.username = username;
		this.pass1 = pass1;
		this.pass2 = pass2;
		this.mobile = mobile;
	}

	private EditText username;
	private EditText pass1;
	private EditText pass2;
	private EditText mobile;

	@Override
	public final void onClick(View view) {

		final String username = this.username.getText().toString()
				.trim();
		final String pass1 = this.pass1.getText().toString().trim();
		final String pass2 = this.pass2.getText().toString().trim();
		final String mobile = this.mobile.getText().toString().trim();

		// Only username and pass1 are required here; pass2 and mobile go on even when empty.
		if (username == null || pass1 == null ||  username.equals("") || pass1.equals(""))
			return;

		// A new thread keeps the registration work off the UI thread that calls onClick.
		new Thread(new RegisterRunnable(this, username, pass1, pass2, mobile)).start();
	}
}
