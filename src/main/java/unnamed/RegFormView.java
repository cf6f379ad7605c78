/*
 * Registration form view that inflates reg_form into itself and finds the username, two password
 * and mobile fields. It hands them to a RegSubmitListener on the submit text and sets the
 * activity's header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.RegActivity;

public final class RegFormView extends RelativeLayout {
	final RegActivity activity;

	public RegFormView(RegActivity activity, Context context) {
		super(context);
		this.activity = activity;

		// Inflating must come before the findViewById calls, since the fields exist only once the
		// layout is attached to this view.
		inflate(context, R.layout.reg_form, this);
		EditText username = (EditText) findViewById(R.id.reg_input_username);
		EditText pass1 = (EditText) findViewById(R.id.reg_input_pass1);
		EditText pass2 = (EditText) findViewById(R.id.reg_input_pass2);
		EditText mobile = (EditText) findViewById(R.id.reg_input_mobile);
		TextView submit = (TextView) findViewById(R.id.reg_submit);
		submit.setOnClickListener(new RegSubmitListener(this, activity, username,
				pass1, pass2, mobile));
		activity.setHeaderTitle(this.getResources().getString(R.string.title_reg), null);
	}
}
