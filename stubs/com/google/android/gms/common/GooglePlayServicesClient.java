/*
 * Stand-in for Google Play services' client callbacks (outside code that can't be had here); the
 * app passes none.
 */
package com.google.android.gms.common;

public interface GooglePlayServicesClient {
	interface ConnectionCallbacks {
	}

	interface OnConnectionFailedListener {
	}
}
