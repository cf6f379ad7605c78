package unnamed;

import android.view.View;

/**
 * The delete button of a photo whose upload failed: takes the photo out of the selection.
 */
final class PicDeleteClickListener implements View.OnClickListener {
	private EvaluationPicAdapter adapter;
	private int position;

	PicDeleteClickListener(EvaluationPicAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		adapter.getEntries().remove(position);
		adapter.notifyDataSetChanged();
	}
}
