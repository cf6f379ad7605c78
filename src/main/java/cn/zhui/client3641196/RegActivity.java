package cn.zhui.client3641196;

/**
 * Register a new user: name, password twice and mobile (page: unnamed.RegFormView).
 */
public class RegActivity extends BaseActivity {
	@Override
	protected android.view.View createPage() {
		return new unnamed.RegFormView(this, this);
	}
}
