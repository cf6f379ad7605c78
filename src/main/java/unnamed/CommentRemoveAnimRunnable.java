/*
 * Fades out, over 500 ms, the on-screen row of a deleted comment. CommentRemoveAnimListener
 * updates the list when the animation ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client3641196.view.WeShopCommentListView;

final class CommentRemoveAnimRunnable implements Runnable {
    
    final CommentListDeleteRunnable task;
    
    CommentRemoveAnimRunnable (CommentListDeleteRunnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        AlphaAnimation fadeOut = new AlphaAnimation(
                1.0F, 0.0F);
        fadeOut.setDuration(500L);
        fadeOut.setAnimationListener(
                new CommentRemoveAnimListener(this));
        // getChildAt takes an index among the visible children, so the adapter position is offset
        // by the first visible one. For example, position 7 with first visible 5 is child 2.
        WeShopCommentListView.getListView(task.parent.adapter.listView).getChildAt(
                task.parent.position
                        - WeShopCommentListView.getListView(task.parent.adapter.listView).getFirstVisiblePosition())
                .startAnimation(fadeOut);
    }
}
