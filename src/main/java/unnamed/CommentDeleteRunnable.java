package unnamed;

import cn.zhui.client3641196.view.WeShopDetailPageView;

/**
 * Deletes the holder's comment off the UI thread. Results go through the view's handler so UI work
 * runs on its thread.
 */
final class CommentDeleteRunnable implements Runnable
{
	final CommentDeleteClickListener2 holder;

	CommentDeleteRunnable(CommentDeleteClickListener2 commentdeleteclicklistener2)
	{
		holder = commentdeleteclicklistener2;
	}

	public final void run()
	{
		try
		{
			LoadResult loadresult = ApiClient.deleteComment(WeShopDetailPageView.getActivity(holder.adapter.detailView), holder.comment.commentId);
			if (loadresult.success)
			{
				WeShopDetailPageView.getHandler(holder.adapter.detailView).post(new CommentRemoveAnimRunnable2(this));
			} else
			{
				WeShopDetailPageView.getHandler(holder.adapter.detailView).post(new CommentDeleteResultRunnable(this, loadresult.message));
			}
		}
		catch (Exception exception)
		{
			// On an exception its message is shown, and the row stays.
			exception.printStackTrace();
			WeShopDetailPageView.getHandler(holder.adapter.detailView).post(new CommentDeleteResultRunnable(this, exception.getMessage()));
		}
	}
}
