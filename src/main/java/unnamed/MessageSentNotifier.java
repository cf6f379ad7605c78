/*
 * Handler task that shows the status message of a refused send through the history view's
 * showResult, using the view's activity.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopMessageHistroyListView;

final class MessageSentNotifier implements Runnable {
	private MessageSendTask task;
	private MessageResult response;

	MessageSentNotifier(MessageSendTask task, MessageResult response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		WeShopMessageHistroyListView.showResult(
				task.owner.historyListView,
				WeShopMessageHistroyListView.getActivity(task.owner.historyListView),
				response.status.message);
	}
}
