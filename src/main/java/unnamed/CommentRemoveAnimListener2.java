/*
 * Finishes a successful comment delete once the row's fade-out ends: it removes the comment from
 * the adapter's list, refreshes the detail view's comment adapter, and when no comments remain it
 * hides the list and shows the empty-comment view with its text. Only the end callback does work;
 * start and repeat are empty.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopDetailPageView;

final class CommentRemoveAnimListener2 implements Animation.AnimationListener
{
	private CommentRemoveAnimRunnable2 parentTask;

	CommentRemoveAnimListener2(CommentRemoveAnimRunnable2 parentTask)
	{
		this.parentTask = parentTask;
	}

	public final void onAnimationEnd(Animation animation)
	{
		parentTask.parentTask.listener.adapter.comments.remove(parentTask.parentTask.listener.comment);
		WeShopDetailPageView.getCommentAdapter(parentTask.parentTask.listener.adapter.detailView).notifyDataSetChanged();
		// The list is checked after the removal, so deleting the last comment (size 1 to 0)
		// switches to the empty state.
		if (parentTask.parentTask.listener.adapter.comments.size() <= 0)
		{
			WeShopDetailPageView.getCommentListView(parentTask.parentTask.listener.adapter.detailView).setVisibility(View.GONE);
			WeShopDetailPageView.getEmptyCommentView(parentTask.parentTask.listener.adapter.detailView).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getEmptyCommentText(parentTask.parentTask.listener.adapter.detailView).setText(R.string.comment_empty);
		}
	}

	public final void onAnimationRepeat(Animation animation)
	{
	}

	public final void onAnimationStart(Animation animation)
	{
	}
}
