/*
 * Seeks the activity's media player when the user drags the seek bar; changes made from code are
 * ignored.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client3641196.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	private MediaPlayerActivity activity;

	public MediaSeekBarListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			// Maps progress to a time by its share of the bar. For example, with max 100 and a
			// duration of 200000 ms, progress 25 seeks to 50000 ms.
			MediaPlayerActivity.getMediaPlayer(activity).seekTo((int) ((progress * 1.0 / seekBar.getMax() * MediaPlayerActivity.getMediaPlayer(activity).getDuration())));
			seekBar.setProgress(progress);
		}
	}
}
