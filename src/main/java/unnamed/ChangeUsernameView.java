/*
 * Change-username screen built the same way as the password screen. It inflates its layout, hands
 * the old and new name fields to ChangeUsernameClickListener on the submit button, and sets the
 * header title. The activity field is package-visible so the listener chain can reach it.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3641196.ChangeUsernameActivity;
import cn.zhui.client3641196.R;

public final class ChangeUsernameView extends RelativeLayout {
	final ChangeUsernameActivity activity;

	public ChangeUsernameView(ChangeUsernameActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.change_username, this);
		EditText oldView = (EditText) findViewById(R.id.change_username_old);
		EditText newView = (EditText) findViewById(R.id.change_username_new);
		((TextView) findViewById(R.id.change_username_submit)).setOnClickListener(new ChangeUsernameClickListener(this, activity, oldView, newView));
		activity.setHeaderTitle(this.getResources().getString(R.string.change_username), null);
	}
}
