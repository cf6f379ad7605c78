/*
 * Toggles the media player between playing and paused, switching the button image to show the
 * action the next tap will take: the play icon while paused, the pause icon while playing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.MediaPlayerActivity;
import cn.zhui.client3641196.R;

public final class PlayPauseClickListener implements View.OnClickListener {

    private MediaPlayerActivity activity;

    public PlayPauseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The player's current state, not a stored flag, decides the branch, so the button stays
        // in step even if playback changed elsewhere.
        if (MediaPlayerActivity.getMediaPlayer(activity).isPlaying()) {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.media_play);
            MediaPlayerActivity.getMediaPlayer(activity).pause();
        } else {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.media_pause);
            MediaPlayerActivity.getMediaPlayer(activity).start();
        }
    }
}
