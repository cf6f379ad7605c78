/*
 * Stand-in for the Google Maps API's map (outside code that can't be had here): it draws nothing;
 * it keeps whether the my-location layer is on and the last camera move.
 */
package com.google.android.gms.maps;

public final class GoogleMap {
	private final UiSettings uiSettings = new UiSettings();
	private boolean myLocationEnabled;
	public CameraUpdate lastCameraUpdate;

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void animateCamera(CameraUpdate update) {
		lastCameraUpdate = update;
	}
}
