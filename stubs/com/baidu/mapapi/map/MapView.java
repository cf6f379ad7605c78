/*
 * Stand-in for the Baidu map SDK's map view (outside code that can't be had here): it draws no map;
 * it keeps whether it is paused and the state it was restored from.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class MapView extends View {
	public boolean paused;
	public Bundle restoredState;

	public MapView(Context context) {
		super(context);
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
	}

	public void onRestoreInstanceState(Bundle state) {
		restoredState = state;
	}
}
