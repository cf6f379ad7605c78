/*
 * Finishes a comment delete once its row's fade ends: it removes the comment from the shared list
 * and tells the adapter to redraw.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3641196.view.WeShopCommentListView;

final class CommentRemoveAnimListener implements Animation.AnimationListener {
    
    private CommentRemoveAnimRunnable task;
    
    CommentRemoveAnimListener(CommentRemoveAnimRunnable task) {
        this.task = task;
    }
    
    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Removal waits for the end of the fade, so the row stays while it fades. It goes by the
        // comment object, not by the position that was captured.
        WeShopCommentListView.getComments(task.task.parent.adapter.listView).remove(task.task
                .parent.comment);
        WeShopCommentListView.getAdapter(task.task.parent.adapter.listView).notifyDataSetChanged();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

}
