package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopCommentListView;

/**
 * Posted by CommentListLoader when the chosen tab has no comments: closes the progress dialog and
 * says so; the list keeps what it showed.
 */
final class CommentEmptyPageTask implements Runnable {
	private CommentListLoader loader;

	CommentEmptyPageTask(CommentListLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(loader.commentListView).dismiss();
		Toast.makeText(WeShopCommentListView.getActivity(loader.commentListView), R.string.comment_mine_empty, Toast.LENGTH_SHORT).show();
	}
}
