package unnamed;

import cn.zhui.client3641196.view.WeShopDetailPageView;

/**
 * Deletes the listener's comment off the UI thread. Results go through the view's handler so UI work
 * runs on its thread.
 */
final class CommentDeleteRunnable implements Runnable
{
	final CommentDeleteClickListener2 listener;

	CommentDeleteRunnable(CommentDeleteClickListener2 listener)
	{
		this.listener = listener;
	}

	public final void run()
	{
		try
		{
			LoadResult result = ApiClient.deleteComment(WeShopDetailPageView.getActivity(listener.adapter.detailView), listener.comment.commentId);
			if (result.success)
			{
				WeShopDetailPageView.getHandler(listener.adapter.detailView).post(new CommentRemoveAnimRunnable2(this));
			} else
			{
				WeShopDetailPageView.getHandler(listener.adapter.detailView).post(new CommentDeleteResultRunnable(this, result.message));
			}
		}
		catch (Exception exception)
		{
			// On an exception its message is shown, and the row stays.
			exception.printStackTrace();
			WeShopDetailPageView.getHandler(listener.adapter.detailView).post(new CommentDeleteResultRunnable(this, exception.getMessage()));
		}
	}
}
