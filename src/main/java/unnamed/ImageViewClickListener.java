/*
 * On click, opens the image viewer activity for an entry and passes the entry's source id as the
 * "SourceID" extra. The action view's activity both builds and starts the intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.ImageViewDialogActivity;
import cn.zhui.client3641196.view.ActionView;

public final class ImageViewClickListener implements View.OnClickListener {
	private ActionView actionView;
	private ActionEntry entry;

	public ImageViewClickListener(ActionView actionView, ActionEntry entry) {
		this.actionView = actionView;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(ActionView.getActivity(this.actionView),
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", this.entry.sourceId);
		ActionView.getActivity(this.actionView).startActivity(intent);
	}
}
