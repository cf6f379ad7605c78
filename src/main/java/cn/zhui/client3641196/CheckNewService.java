package cn.zhui.client3641196;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import unnamed.CheckNewTask;

/**
 * The background check: every interval minutes, between the start and end hours, it asks the
 * server for content newer than the last it saw and raises the alert for it.
 */
public class CheckNewService extends Service {
	public Handler handler = new Handler();
	private CheckNewTask task;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (task == null) {
			task = new CheckNewTask(this);
			handler.post(task);
		}
		return START_STICKY;
	}

	/** The check interval in ms, from the settings. */
	public long getInterval() {
		return Long.parseLong(getSettings().getString("interval", getResources().getStringArray(R.array.intervalValues)[0])) * 60000L;
	}

	public SharedPreferences getSettings() {
		return getSharedPreferences("cn.zhui.client3641196_preferences", MODE_PRIVATE);
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(task);
		task = null;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
