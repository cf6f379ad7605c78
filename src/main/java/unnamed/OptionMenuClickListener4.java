/*
 * Builds a module action for the About row and hands it to NavigationHelper, which opens it from
 * the adapter's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.R;

/**
 * The options menu's About row: opens the "about" module page.
 */
final class OptionMenuClickListener4 implements View.OnClickListener {
	final OptionListAdapter owner;

	OptionMenuClickListener4(OptionListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		// Action type 11 with request URL "about" picks the page; the name is the localized about
		// string.
		item.actionType = 11;
		item.requestUrl = "about";
		item.name = owner.activity.getString(R.string.options_about);
		NavigationHelper.open(owner.activity, item, null);
	}
}
