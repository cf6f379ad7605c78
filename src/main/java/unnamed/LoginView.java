package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3641196.LoginActivity;

public final class LoginView extends RelativeLayout {
	final LoginActivity activity;

	public LoginView(LoginActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, 2130903105, this);
		EditText userIdText = (EditText) findViewById(2131361929);
		EditText passwordText = (EditText) findViewById(2131362063);
		((TextView) findViewById(2131362064)).setOnClickListener(new LoginClickListener(this, activity, userIdText, passwordText));
		activity.setHeaderTitle(this.getResources().getString(2131165356), null);
	}

}
