/*
 * Runnable posted to the media activity's handler by the playback timer; while the player is
 * playing it writes "position / duration" as formatted times and sets the progress bar to the same
 * fraction of its maximum.
 */
package unnamed;

import cn.zhui.client3641196.MediaPlayerActivity;

final class ProgressUpdateTask implements Runnable {

    private PlaybackTimerTask timer;

    ProgressUpdateTask(PlaybackTimerTask timer) {
        this.timer = timer;
    }

    @Override
    public final void run() {
        if (MediaPlayerActivity.getMediaPlayer(timer.host.activity).isPlaying()) {
            // Position is held as a float so the progress division is done in floating point; for
            // example 30000 of 120000 ms on a bar with max 100 gives 25.
            float position = MediaPlayerActivity.getMediaPlayer(timer.host.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getMediaPlayer(timer.host.activity).getDuration();
            MediaPlayerActivity.getTimeView(timer.host.activity).setText(MediaPlayerActivity.formatTime((int) position)
                    + " / " + MediaPlayerActivity.formatTime(duration));
            MediaPlayerActivity.getProgressBar(timer.host.activity).setProgress((int) (position / duration * MediaPlayerActivity.getProgressBar(timer.host.activity).getMax()));
        }
    }
}
