/*
 * Once the media player is prepared, hides the loading view, shows the time view, sets the title
 * text, starts playback and schedules a PlaybackTimerTask on the activity's scheduler.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client3641196.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

/**
 * An event that is triggered when the media stream is ready for playback.
 */
public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {

    final MediaPlayerActivity activity;

    public PlaybackPreparedListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeView(activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleView(activity).setText("film");
        mp.start();
        // The timer first runs after one second and then every second at a fixed rate; each
        // prepare callback schedules another one.
        MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new PlaybackTimerTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
    }
}
