package unnamed;

import android.view.View;

/**
 * Deletes a detail-page comment of the user's own, off the UI thread.
 */
final class CommentDeleteClickListener2 implements View.OnClickListener {
	final DetailCommentAdapter adapter;
	final CommentItem comment;
	final int position;

	CommentDeleteClickListener2(DetailCommentAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	public final void onClick(View v) {
		new Thread(new CommentDeleteRunnable(this)).start();
	}
}
