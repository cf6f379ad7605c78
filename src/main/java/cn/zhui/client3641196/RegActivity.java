package cn.zhui.client3641196;

/**
 * Register a new user: name, password twice and mobile (page: unnamed.RegFormView, built by
 * BaseActivity).
 */
public class RegActivity extends BaseActivity {
}
