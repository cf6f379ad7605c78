/*
 * Holds process-wide state in static fields that other classes read and write, and does the
 * start-up work once per process. onCreate records the instance and registers for activity
 * lifecycle callbacks, so currentActivity follows the resumed activity. It then restores the login
 * token from the "login" preferences and notes whether the network is down. Finally it posts
 * AppInitTask to the main looper and starts the map manager. Because the task is posted, it runs
 * after onCreate returns, and so after initMapManager.
 */
package cn.zhui.client3641196;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import unnamed.AppConfig;
import unnamed.AppInitTask;
import unnamed.DensityUtil;
import unnamed.AppMenu;

/**
 * App-wide state: the activity in front, the cart count, the login and the tabs pages share.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
	public static MyApplication instance;
	public static Activity currentActivity;
	public static int cartCount;
	public static boolean isLoggedIn;
	public static boolean offline;
	public static String firstLinkSourceId;
	public static String secondLinkSourceId;
	public static AppMenu appMenu;
	public boolean mapInitialized;
	private boolean pending;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		registerActivityLifecycleCallbacks(this);
		// An absent token reads as the empty string, so isLoggedIn is true only when a non-empty
		// token was stored.
		AppConfig.loginToken = getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "");
		isLoggedIn = AppConfig.loginToken.length() > 0;
		offline = !DensityUtil.isNetworkAvailable(this);
		// Set here before AppInitTask is posted. setPending is the only other writer.
		pending = true;
		new Handler(Looper.getMainLooper()).post(new AppInitTask(this));
		initMapManager();
	}

	public static void setPending(MyApplication application, boolean pending) {
		application.pending = pending;
	}

	/** Closes the activity in front and ends the process. */
	public void shutdown() {
		if (currentActivity != null) {
			currentActivity.finish();
		}
		// The process is killed right after finish is requested, without waiting for that activity
		// to close.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public void onActivityResumed(Activity activity) {
		// Only resumes update it, so it keeps the last resumed activity even after that one pauses
		// or is destroyed.
		currentActivity = activity;
	}

	public void onActivityCreated(Activity activity, Bundle state) {
	}

	public void onActivityStarted(Activity activity) {
	}

	public void onActivityPaused(Activity activity) {
	}

	public void onActivityStopped(Activity activity) {
	}

	public void onActivitySaveInstanceState(Activity activity, Bundle state) {
	}

	public void onActivityDestroyed(Activity activity) {
	}

	public com.baidu.mapapi.BMapManager mapManager;

	/** Starts the map SDK with the map key; key and network problems go to MapErrorListener. */
	public void initMapManager() {
		mapManager = new com.baidu.mapapi.BMapManager(this);
		// The boolean that init returns is kept in mapInitialized.
		mapInitialized = mapManager.init(getString(R.string.map_key), new unnamed.MapErrorListener());
	}
}
