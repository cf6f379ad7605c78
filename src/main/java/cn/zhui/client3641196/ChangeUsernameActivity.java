package cn.zhui.client3641196;

/**
 * Change the logged-in user's name (page: unnamed.ChangeUsernameView).
 */
public class ChangeUsernameActivity extends BaseActivity {
	@Override
	protected android.view.View createPage() {
		return new unnamed.ChangeUsernameView(this, this);
	}
}
