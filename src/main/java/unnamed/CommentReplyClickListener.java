/*
 * Turns a tap on a comment's reply icon into a reply draft. It focuses the list view's comment
 * input, fills it with an @name: prefix and opens the soft keyboard. It also stores the replied
 * user's and comment's ids on the list view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopCommentListView;

/**
 * 回复按钮主体
 */
final class CommentReplyClickListener implements View.OnClickListener {
    private CommentAdapter adapter;
    private CommentItem comment;
    private int position;

    CommentReplyClickListener(CommentAdapter adapter, CommentItem comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

	// 点击回复按钮后，输入框获得焦点并填入“@用户名:”，同时弹出输入法
    @Override
    public final void onClick(View v) {
		WeShopCommentListView.getCommentInput(adapter.listView).setBackgroundResource(R.drawable.input_bg_focused);
		WeShopCommentListView.getCommentInput(adapter.listView).requestFocus();
		WeShopCommentListView.setReplyPrefix(adapter.listView, "@" + this.comment.userName + ":");
		WeShopCommentListView.getCommentInput(adapter.listView).setText(WeShopCommentListView.getReplyPrefix(adapter.listView));
		// The caret goes after the prefix, whose length is the name plus the @ and the colon. For
		// example, the name Li gives offset 4.
		WeShopCommentListView.getCommentInput(adapter.listView).setSelection(this.comment.userName
				.length() + 2);
		InputMethodManager imm = (InputMethodManager)WeShopCommentListView.getCommentInput(adapter.listView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(WeShopCommentListView.getCommentInput(adapter.listView), 0);
        // These ids come from the list at the stored position, not from the captured comment, so
        // they match whatever item sits there at tap time.
        WeShopCommentListView.setReplyUserId(adapter.listView, ((CommentItem)adapter.items.get(this.position)).userId);
        WeShopCommentListView.setReplyCommentId(adapter.listView, ((CommentItem)adapter.items.get(this.position)).commentId);
    }
}
