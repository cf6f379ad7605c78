package unnamed;

import android.view.View;

/**
 * The delete button of one's own comment: deletes it on a worker thread
 * (CommentListDeleteRunnable), which then fades its row out.
 */
final class CommentListDeleteClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final CommentItem comment;
	final int position;

	CommentListDeleteClickListener(CommentAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new CommentListDeleteRunnable(this)).start();
	}
}
