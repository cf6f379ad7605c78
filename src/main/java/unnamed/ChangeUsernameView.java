package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3641196.ChangeUsernameActivity;

public final class ChangeUsernameView extends RelativeLayout {
	final ChangeUsernameActivity activity;

	public ChangeUsernameView(ChangeUsernameActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, 2130903057, this);
		EditText oldView = (EditText) findViewById(2131361864);
		EditText newView = (EditText) findViewById(2131361865);
		((TextView) findViewById(2131361867)).setOnClickListener(new ChangeUsernameClickListener(this, activity, oldView, newView));
		activity.setHeaderTitle(this.getResources().getString(2131165349), null);
	}
}
