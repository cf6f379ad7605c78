/*
 * Handler task that shows the status message of a failed logistic result through the view's
 * showStatus; LogisticParseTask posts it when the status is not successful.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopLogisticView;

final class LogisticUpdateTask implements Runnable {

	private LogisticParseTask parentTask;

	LogisticUpdateTask(LogisticParseTask task) {
		this.parentTask = task;
	}

	@Override
	public final void run() {
		WeShopLogisticView.showStatus(parentTask.owner.clickListener.view,
				WeShopLogisticView.getResources(parentTask.owner.clickListener.view),
				parentTask.result.status.message);
	}
}
