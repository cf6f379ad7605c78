/*
 * Stand-in for the Google Maps API's map controls settings (outside code that can't be had here):
 * it keeps whether the compass shows.
 */
package com.google.android.gms.maps;

public final class UiSettings {
	private boolean compassEnabled;

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}

	public boolean isCompassEnabled() {
		return compassEnabled;
	}
}
