package unnamed;

import android.view.View;

import cn.zhui.client3641196.R;

/**
 * The options menu's Feedback row: opens the feedback form, server action 1.
 */
final class OptionMenuClickListener6 implements View.OnClickListener {
	final OptionListAdapter owner;

	OptionMenuClickListener6(OptionListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = 10;
		item.actionId = 1;
		item.name = owner.activity.getString(R.string.options_feedback);
		NavigationHelper.open(owner.activity, item, null);
	}
}
