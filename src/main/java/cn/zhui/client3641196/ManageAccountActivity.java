package cn.zhui.client3641196;

import android.widget.ListView;

/**
 * Manage the account: a list of change user name, change password, log in and user info (page:
 * unnamed.ManageAccountView).
 */
public class ManageAccountActivity extends BaseActivity {
	public ListView listView;

	@Override
	protected android.view.View createPage() {
		return new unnamed.ManageAccountView(this, this);
	}
}
