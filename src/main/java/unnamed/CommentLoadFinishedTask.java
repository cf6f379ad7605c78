package unnamed;

import cn.zhui.client3641196.view.WeShopCommentListView;

/**
 * Posted after a successful load. It dismisses the progress dialog, sets the tab icon for the
 * current mode and refreshes the adapter.
 */
final class CommentLoadFinishedTask implements Runnable {

    private CommentListLoader loader;

    CommentLoadFinishedTask(CommentListLoader paramCommentListLoader) {
        this.loader = paramCommentListLoader; 
    }

    @Override
    public final void run() {

        WeShopCommentListView.getProgressDialog(this.loader.commentListView).dismiss();
        if (WeShopCommentListView.isAllMode(this.loader.commentListView))
            WeShopCommentListView.getTabIcon(this.loader.commentListView).setImageDrawable(WeShopCommentListView.getActivity(this.loader.commentListView).getResources().getDrawable(2130837684));
        else {
            WeShopCommentListView.getTabIcon(this.loader.commentListView).setImageDrawable(WeShopCommentListView.getActivity(this.loader.commentListView).getResources().getDrawable(2130837683));
        }

        // Runs after CommentListLoader has refilled the comments list.
        WeShopCommentListView.getAdapter(this.loader.commentListView).notifyDataSetChanged();
    }

}
