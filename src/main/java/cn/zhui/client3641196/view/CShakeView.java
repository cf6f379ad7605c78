/*
 * Inflates the shake layout and prepares a rotation wobble for its image. It listens to the
 * accelerometer from construction until the view leaves its window. The trigger receives this view
 * and can reach the animator through getShaker.
 */
package cn.zhui.client3641196.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.LinearLayout;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import unnamed.ActionItem;
import unnamed.CShakeTrigger;
import unnamed.ShakeSensorListener;

/**
 * The shake page: a shake of the phone wobbles its picture and opens what the server gives for
 * the shake.
 */
public class CShakeView extends LinearLayout {
	private ObjectAnimator shaker;
	private SensorManager sensorManager;
	private ShakeSensorListener sensorListener;

	public CShakeView(BaseActivity activity, ActionItem item) {
		super(activity);
		inflate(activity, R.layout.c_shake, this);
		// Rotates through 0, -20, 20, -20 and back to 0 degrees in 600 ms, so each run ends
		// upright.
		shaker = ObjectAnimator.ofFloat(findViewById(R.id.image), "rotation", 0, -20, 20, -20, 0).setDuration(600);
		sensorListener = new ShakeSensorListener(activity, item, new CShakeTrigger(this));
		sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Unregisters the listener so that no readings are handled once the view is detached.
		sensorManager.unregisterListener(sensorListener);
		super.onDetachedFromWindow();
	}

	public static ObjectAnimator getShaker(CShakeView view) {
		return view.shaker;
	}
}
