/*
 * Close button handler that finishes the media player activity on click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.MediaPlayerActivity;

public final class MediaCloseClickListener implements View.OnClickListener {
	private MediaPlayerActivity activity;

	public MediaCloseClickListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
