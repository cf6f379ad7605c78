/*
 * Runs on the detail view's handler after the server confirms a delete, fading the deleted
 * comment's row from opaque to transparent over 500 ms.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client3641196.view.WeShopDetailPageView;

final class CommentRemoveAnimRunnable2 implements Runnable
{
	final CommentDeleteRunnable parentTask;

	CommentRemoveAnimRunnable2(CommentDeleteRunnable parentTask)
	{
		this.parentTask = parentTask;
	}

	public final void run()
	{
		AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
		fadeOut.setDuration(500L);
		fadeOut.setAnimationListener(new CommentRemoveAnimListener2(this));
		// getChildAt counts only visible rows, so the adapter position is offset by the first
		// visible one: position 7 with first visible 5 gives child 2.
		WeShopDetailPageView.getCommentListView(parentTask.listener.adapter.detailView).getChildAt(parentTask.listener.position - WeShopDetailPageView.getCommentListView(parentTask.listener.adapter.detailView).getFirstVisiblePosition()).startAnimation(fadeOut);
	}
}
