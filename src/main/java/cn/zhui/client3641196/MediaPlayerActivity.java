/*
 * Sets up a media screen whose behavior lives in listener classes. onCreate finds the views,
 * attaches the play/pause, seek and close listeners, and starts preparing the player
 * asynchronously from the intent's url. PlaybackPreparedListener is told when the player is ready.
 * The player, main-thread handler, single-thread scheduler and views are shared with those
 * listeners through the static getters. onDestroy stops the scheduler before it releases the
 * player.
 */
package cn.zhui.client3641196;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import unnamed.MediaCloseClickListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;
import unnamed.PlaybackPreparedListener;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Plays the media of the intent's url: loading until it is ready, then play/pause, a seek bar,
 * the time played of the whole (updated each second) and close.
 */
public class MediaPlayerActivity extends Activity {
	/**
	 * Created with the activity and released only in onDestroy. It must not be used after release.
	 */
	private MediaPlayer mediaPlayer = new MediaPlayer();
	private Handler handler = new Handler();
	/**
	 * One background thread for timed work. shutdownNow in onDestroy interrupts it and drops any
	 * queued tasks.
	 */
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private View loadingView;
	private TextView timeView;
	private TextView titleView;
	private ImageView playButton;
	private SeekBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		loadingView = findViewById(R.id.media_loading);
		timeView = (TextView) findViewById(R.id.time);
		titleView = (TextView) findViewById(R.id.title);
		playButton = (ImageView) findViewById(R.id.media_play);
		progressBar = (SeekBar) findViewById(R.id.media_seek);
		playButton.setOnClickListener(new PlayPauseClickListener(this));
		progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		findViewById(R.id.media_close).setOnClickListener(new MediaCloseClickListener(this));
		// Any failure in these three steps is only logged, and the screen stays open with nothing
		// prepared.
		try {
			mediaPlayer.setDataSource(getIntent().getStringExtra("url"));
			// The listener is set before prepareAsync, because that call returns at once and the
			// listener runs when preparation finishes.
			mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this));
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			unnamed.ApiClient.logError("MediaPlayerActivity", "cannot play", e);
		}
	}

	@Override
	protected void onDestroy() {
		// The scheduler is stopped first, so no scheduled task touches the player once it is
		// released.
		scheduler.shutdownNow();
		mediaPlayer.release();
		super.onDestroy();
	}

	/** Minutes and seconds of ms, e.g. 75000 is 01:15. */
	public static String formatTime(int ms) {
		// Minutes are not wrapped into hours. For example, 3725000 ms gives 3725000/60000 = 62 and
		// 3725000/1000%60 = 5, so 62:05. Locale.US keeps ASCII digits whatever the device locale.
		return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
	}

	public static MediaPlayer getMediaPlayer(MediaPlayerActivity activity) {
		return activity.mediaPlayer;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeView(MediaPlayerActivity activity) {
		return activity.timeView;
	}

	public static TextView getTitleView(MediaPlayerActivity activity) {
		return activity.titleView;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity activity) {
		return activity.progressBar;
	}
}
