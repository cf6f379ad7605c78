package unnamed;

import cn.zhui.client3641196.view.WeShopDetailPageView;

/**
 * Posted after a failed delete. It shows the server's or the exception's message on the detail
 * view, and the comment stays in the list.
 */
final class CommentDeleteResultRunnable implements Runnable
{
	private CommentDeleteRunnable parentTask;
	private String message;

	CommentDeleteResultRunnable(CommentDeleteRunnable parentTask, String message)
	{
		this.parentTask = parentTask;
		this.message = message;
	}

	public final void run()
	{
		WeShopDetailPageView.showMessage(parentTask.listener.adapter.detailView, WeShopDetailPageView.getActivity(parentTask.listener.adapter.detailView), message);
	}
}
