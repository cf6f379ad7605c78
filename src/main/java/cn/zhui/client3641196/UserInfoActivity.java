package cn.zhui.client3641196;

/**
 * The logged-in user with a logout button; without a login the button offers to log in or
 * register (page: unnamed.UserInfoPresenter).
 */
public class UserInfoActivity extends BaseActivity {
	@Override
	protected android.view.View createPage() {
		return new unnamed.UserInfoPresenter(this, this);
	}
}
