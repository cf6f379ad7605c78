/*
 * Shows a module page's text in a padded TextView; bind replaces the text with the given page's.
 */
package cn.zhui.client3641196.view;

import android.content.Context;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import unnamed.ModulePage;

/**
 * A module page shown natively: its text.
 */
public class FrontPageView extends TextView {
	public FrontPageView(Context context) {
		super(context);
		// setPadding takes pixels, so the inset is 16 px on every side.
		setPadding(16, 16, 16, 16);
	}

	public void bind(ModulePage page, BaseActivity activity) {
		setText(page.text);
	}
}
