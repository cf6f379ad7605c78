/*
 * Handles a choice in a dialog that lists the page's action items, then possibly a load-more
 * entry, then a last entry. Example: with 3 items and 5 entries, picks 0 to 2 open an item, pick 3
 * loads more in the background behind a progress dialog unless this is the last page, and pick 4
 * finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.view.ActionView;

public final class ActionDialogClickListener implements
		DialogInterface.OnClickListener {
	private ActionView actionView;
	private ApiResult2 result;
	private CharSequence[] items;

	public ActionDialogClickListener(ActionView actionView, ApiResult2 result,
			CharSequence[] items) {
		this.actionView = actionView;
		this.result = result;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which < this.result.items.size()) {
			NavigationHelper.open(ActionView.getActivity(this.actionView),
					(ActionItem) this.result.items.get(which), null);
		} else if (which == this.result.items.size() && this.result.isLastPage == false) {
			ActionView.getProgressDialog(this.actionView).show();
			new Thread(ActionView.getLoadMoreRunnable(this.actionView)).start();
		} else if (which == this.items.length - 1) {
			ActionView.getActivity(this.actionView).finish();
		}
	}
}
