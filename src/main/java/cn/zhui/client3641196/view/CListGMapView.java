/*
 * An activity that shows a Google map with a locate button at its bottom left. It keeps a Play
 * services location client connected while the activity is started. The button's click listener
 * receives the activity, and the static accessors expose the map, button, client and locating flag
 * to it.
 */
package cn.zhui.client3641196.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.zhui.client3641196.R;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import unnamed.MapLocateClickListener;

/**
 * A content list shown on a Google map, with a locate-me button that switches the map's
 * my-location layer and compass on and off.
 */
public class CListGMapView extends Activity {
	/**
	 * Created when the activity is constructed, so it posts to that thread's looper, which is the
	 * main thread for an activity.
	 */
	public Handler uiHandler = new Handler();
	private GoogleMap map;
	private ImageView locateButton;
	private LocationClient locationClient;
	private boolean locating;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout root = new FrameLayout(this);
		MapView mapView = new MapView(this);
		map = mapView.getMap();
		root.addView(mapView);
		locateButton = new ImageView(this);
		locateButton.setId(R.id.map_locate);
		// The button starts with its off picture, matching the initial false value of locating.
		locateButton.setBackgroundResource(R.drawable.map_locate_off);
		locateButton.setOnClickListener(new MapLocateClickListener(this));
		root.addView(locateButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
		setContentView(root);
		// Built with no connection callbacks. It connects in onStart and disconnects in onStop, so
		// it is connected only while the activity is started.
		locationClient = new LocationClient(this, null, null);
	}

	@Override
	protected void onStart() {
		super.onStart();
		locationClient.connect();
	}

	@Override
	protected void onStop() {
		// Disconnects before super.onStop, mirroring connect, which runs after super.onStart.
		locationClient.disconnect();
		super.onStop();
	}

	/** Location services are switched on (GPS or network). */
	public static boolean isLocationEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// True if either GPS or network location is enabled; false only when both are off.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static GoogleMap getMap(CListGMapView view) {
		return view.map;
	}

	public static View getLocateButton(CListGMapView view) {
		return view.locateButton;
	}

	public static LocationClient getLocationClient(CListGMapView view) {
		return view.locationClient;
	}

	public static boolean isLocating(CListGMapView view) {
		return view.locating;
	}

	public static void setLocating(CListGMapView view, boolean locating) {
		view.locating = locating;
	}
}
