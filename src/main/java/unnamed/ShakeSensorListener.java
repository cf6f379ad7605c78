package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import cn.zhui.client3641196.BaseActivity;

/**
 * Hears the accelerometer; a jolt past twice gravity, at most one a second, is a shake: the
 * picture wobbles and the shake's page is fetched.
 */
public final class ShakeSensorListener implements SensorEventListener {
	private BaseActivity activity;
	private ActionItem item;
	private CShakeTrigger trigger;
	private long lastShake;

	public ShakeSensorListener(BaseActivity activity, ActionItem item, CShakeTrigger trigger) {
		this.activity = activity;
		this.item = item;
		this.trigger = trigger;
	}

	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		long now = System.currentTimeMillis();
		if (Math.sqrt(x * x + y * y + z * z) > 2 * 9.81F && now - lastShake > 1000) {
			lastShake = now;
			trigger.startShake();
			new ShakeLoadTask(activity, item).execute();
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
