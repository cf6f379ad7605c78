package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3641196.ChangePasswordActivity;

public final class ChangePasswordView extends RelativeLayout {
	final ChangePasswordActivity activity;

	public ChangePasswordView(ChangePasswordActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, 2130903063, this);
		EditText oldView = (EditText) findViewById(2131361880);
		EditText newView = (EditText) findViewById(2131361881);
		((TextView) findViewById(2131361882)).setOnClickListener(new ChangePasswordClickListener(this, activity, oldView, newView));
		activity.setHeaderTitle(this.getResources().getString(2131165350), null);
	}
}
