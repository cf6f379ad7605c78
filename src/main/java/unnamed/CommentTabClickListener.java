package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopCommentListView;

/**
 * The all/mine tab of the comment list: switches to the other and loads its first page.
 */
public final class CommentTabClickListener implements View.OnClickListener {
	private WeShopCommentListView listView;

	public CommentTabClickListener(WeShopCommentListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onClick(View v) {
		WeShopCommentListView.setAllMode(listView, !WeShopCommentListView.isAllMode(listView));
		WeShopCommentListView.getUiHandler(listView).post(new CommentListRefreshTask(listView));
	}
}
