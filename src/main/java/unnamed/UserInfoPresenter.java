package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.UserInfoActivity;

/**
 * The user-info page: the name kept at the last log-in and a button that logs out, or without a
 * login offers to log in or register.
 */
public final class UserInfoPresenter extends RelativeLayout {
	final UserInfoActivity activity;

	public UserInfoPresenter(UserInfoActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.user_info, this);
		String token = AppConfig.loginToken;
		((TextView) findViewById(R.id.user_info_name)).setText(token.equals("") ? activity.getString(R.string.user_info_guest)
				: activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", ""));
		TextView button = (TextView) findViewById(R.id.user_info_button);
		button.setText(token.equals("") ? R.string.user_info_login : R.string.user_info_logout);
		button.setOnClickListener(new LogoutClickListener2(this, activity, token));
		activity.setHeaderTitle(activity.getString(R.string.user_info), null);
	}
}
