package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopCommentListView;

/**
 * The comment list's send button: sends the box's text on a worker thread (CommentSendTask).
 */
public final class CommentSendClickListener implements View.OnClickListener {
	private WeShopCommentListView listView;

	public CommentSendClickListener(WeShopCommentListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new CommentSendTask(listView)).start();
	}
}
