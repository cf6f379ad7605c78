package unnamed;

import cn.zhui.client3641196.view.ActionView;

/**
 * Fetches the next page of a sent action's answer off the UI thread and hands it to the view; a
 * failed fetch hands over null.
 */
public final class ActionListLoadRunnable implements Runnable {
	final ActionView view;

	public ActionListLoadRunnable(ActionView view) {
		this.view = view;
	}

	public final void run() {
		ApiResult2 page = null;
		try {
			page = ActionView.loadNextPage(view);
		} catch (Exception e) {
			e.printStackTrace();
		}
		view.handler.post(new ActionListShowRunnable(this, page));
	}
}
