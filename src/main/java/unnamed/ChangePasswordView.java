/*
 * Change-password screen that inflates its layout, wires the submit button to
 * ChangePasswordClickListener with the old and new fields, and sets the header title. Its
 * package-visible activity field is what ChangePasswordTask reaches through the listener to send
 * the request, post messages and finish.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3641196.ChangePasswordActivity;
import cn.zhui.client3641196.R;

public final class ChangePasswordView extends RelativeLayout {
	final ChangePasswordActivity activity;

	public ChangePasswordView(ChangePasswordActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.change_password, this);
		EditText oldView = (EditText) findViewById(R.id.change_password_old);
		EditText newView = (EditText) findViewById(R.id.change_password_new);
		((TextView) findViewById(R.id.change_password_submit)).setOnClickListener(new ChangePasswordClickListener(this, activity, oldView, newView));
		activity.setHeaderTitle(this.getResources().getString(R.string.change_password), null);
	}
}
