package unnamed;

import cn.zhui.client3641196.view.ActionView;

/**
 * Shows a fetched page of a sent action's answer on the UI thread.
 */
final class ActionListShowRunnable implements Runnable {
	private ActionListLoadRunnable parent;
	private ApiResult2 page;

	ActionListShowRunnable(ActionListLoadRunnable parent, ApiResult2 page) {
		this.parent = parent;
		this.page = page;
	}

	public final void run() {
		ActionView.showList(parent.view, page);
	}
}
