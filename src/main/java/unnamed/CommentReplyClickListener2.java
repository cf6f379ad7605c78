/*
 * Starts a reply to a comment when its reply icon is tapped: it highlights and focuses the detail
 * view's reply input, fills it with an "@name:" prefix, opens the soft keyboard, and stores on the
 * detail view the parent and comment ids of the row it was bound to.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopDetailPageView;

final class CommentReplyClickListener2 implements View.OnClickListener
{
	private DetailCommentAdapter adapter;
	private CommentItem comment;
	private int position;
	
	CommentReplyClickListener2(DetailCommentAdapter adapter, CommentItem comment, int position)
	{
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	public final void onClick(View view)
	{
		WeShopDetailPageView.getReplyInput(adapter.detailView).setBackgroundResource(R.drawable.input_bg_focused);
		WeShopDetailPageView.getReplyInput(adapter.detailView).requestFocus();
		WeShopDetailPageView.setReplyPrefix(adapter.detailView, "@" + comment.userName + ":");
		WeShopDetailPageView.getReplyInput(adapter.detailView).setText(WeShopDetailPageView.getReplyPrefix(adapter.detailView));
		// Puts the cursor right after the prefix, whose length is the name's length plus 2 for "@"
		// and ":": for the name "amy" the prefix "@amy:" has 5 characters and the cursor goes to
		// 5.
		WeShopDetailPageView.getReplyInput(adapter.detailView).setSelection(2 + comment.userName.length());
		InputMethodManager imm = (InputMethodManager)WeShopDetailPageView.getReplyInput(adapter.detailView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(WeShopDetailPageView.getReplyInput(adapter.detailView), 0);
		// The ids come from the list at the bound position, not from the comment field, so they
		// belong to whatever item sits at that position now.
		WeShopDetailPageView.setReplyParentId(adapter.detailView, ((CommentItem)adapter.comments.get(position)).parentId);
		WeShopDetailPageView.setReplyCommentId(adapter.detailView, ((CommentItem)adapter.comments.get(position)).commentId);
	}
}
