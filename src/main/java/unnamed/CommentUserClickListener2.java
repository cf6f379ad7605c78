package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopDetailPageView;

/**
 * Opens a user's page, an action of type 200009 with an hpUid param, when a comment's avatar is
 * tapped.
 */
final class CommentUserClickListener2 implements View.OnClickListener
{

	CommentUserClickListener2(DetailCommentAdapter adapter, CommentItem comment)
	{
		this.adapter = adapter;
		this.comment = comment;
	}

	private DetailCommentAdapter adapter;
	private CommentItem comment;
	
	public final void onClick(View view)
	{
		// Only a positive user id navigates; for id 42 the param is "&hpUid=42", and an id of 0 or
		// less does nothing.
		if (comment.userId > 0L)
		{
			ActionItem item = new ActionItem();
			item.actionType = 200009;
			item.actionParam = "&hpUid=" + comment.userId;
			NavigationHelper.open(WeShopDetailPageView.getActivity(adapter.detailView), item, null);
		}
	}
}
