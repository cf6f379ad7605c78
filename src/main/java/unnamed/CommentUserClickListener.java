/*
 * Opens a commenter's homepage on an avatar tap, but only when the comment has a positive
 * homepageUid and the list's actionType is not 222; other taps do nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopCommentListView;

final class CommentUserClickListener implements View.OnClickListener {
    
    private CommentAdapter adapter;
    private CommentItem comment;

    CommentUserClickListener(CommentAdapter adapter, CommentItem comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View v) {
    	if ((this.comment.homepageUid > 0L) && (WeShopCommentListView.getActionItem(this.adapter.listView).actionType != 222)) {
    		ActionItem item = new ActionItem();
    		item.actionType = 200009;
    		// Navigation action 200009 takes the param &hpUid=<uid>; for example, uid 42 gives
    		// &hpUid=42.
    		item.actionParam = ("&hpUid=" + this.comment.homepageUid);
    		NavigationHelper.open(this.adapter.activity, item, null);
    	}
    }
}
