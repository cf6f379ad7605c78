package unnamed;

import cn.zhui.client3641196.MediaPlayerActivity;

/**
 * This is the scheduler tick; it never touches views itself, only posts a ProgressUpdateTask.
 */
final class PlaybackTimerTask implements Runnable {

    final PlaybackPreparedListener host;

    PlaybackTimerTask(PlaybackPreparedListener listener) {
        host = listener;
    }

    @Override
    public final void run() {
        // Hand the progress update over to the activity's handler
        MediaPlayerActivity.getHandler(host.activity).post(new ProgressUpdateTask(this));
    }
}
