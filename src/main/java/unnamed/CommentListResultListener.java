/*
 * Refreshes the comment list when another activity returns with result code 222; other result
 * codes, the request code and the returned data are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3641196.view.WeShopCommentListView;

public final class CommentListResultListener implements ActivityResultListener {
    private WeShopCommentListView commentListView;

    public CommentListResultListener(WeShopCommentListView commentListView) {

        this.commentListView = commentListView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == 222)

            WeShopCommentListView.refreshList(this.commentListView);
    }

}
