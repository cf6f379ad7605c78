package cn.zhui.client3641196;

/**
 * Change the logged-in user's name (page: unnamed.ChangeUsernameView, built by BaseActivity).
 */
public class ChangeUsernameActivity extends BaseActivity {
}
