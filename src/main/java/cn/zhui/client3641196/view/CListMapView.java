package cn.zhui.client3641196.view;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.mapapi.map.MapView;

import unnamed.CListMapPauser;
import unnamed.CListMapStateRestorer;

/**
 * A content list shown on a Baidu map: the map pauses with the page and takes back its state when
 * the page is rebuilt.
 */
public class CListMapView extends Activity {
	private static MapView mapView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mapView = new MapView(this);
		setContentView(mapView);
	}

	/** The map of the map list shown last. */
	public static MapView getInstance() {
		return mapView;
	}

	@Override
	protected void onPause() {
		new CListMapPauser(this).pauseMap();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		new CListMapStateRestorer(this).restoreState(savedInstanceState);
	}
}
