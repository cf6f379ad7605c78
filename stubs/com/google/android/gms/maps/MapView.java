/*
 * Stand-in for the Google Maps API's map view (outside code that can't be had here): it draws no
 * map and gives its map.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.view.View;

public class MapView extends View {
	private final GoogleMap map = new GoogleMap();

	public MapView(Context context) {
		super(context);
	}

	public GoogleMap getMap() {
		return map;
	}
}
