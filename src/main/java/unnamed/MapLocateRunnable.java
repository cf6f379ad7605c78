/*
 * Toggles the map view's locating mode on the UI thread. Turning it off disables the my-location
 * layer and the compass and swaps the button image. Turning it on enables them, then either opens
 * the system location settings when location is disabled, or moves the camera to the last known
 * fix when the location client is connected.
 */
package unnamed;

import android.content.Intent;
import android.location.Location;
import android.provider.Settings;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MapLocateRunnable implements Runnable {
	private MapLocateClickListener listener;

	MapLocateRunnable(MapLocateClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// The view's locating flag decides which way to toggle, so it must change together with
		// the layer, the compass and the button below.
		if (CListGMapView.isLocating(this.listener.view)) {
			CListGMapView.getMap(this.listener.view).setMyLocationEnabled(false);
			CListGMapView.getLocateButton(this.listener.view).setBackgroundResource(
					R.drawable.map_locate_off);
			CListGMapView.getMap(this.listener.view).getUiSettings().setCompassEnabled(
					false);
			CListGMapView.setLocating(this.listener.view, false);
		} else {
			CListGMapView.getMap(this.listener.view).setMyLocationEnabled(true);
			CListGMapView.getLocateButton(this.listener.view).setBackgroundResource(
					R.drawable.map_locate_on);
			CListGMapView.getMap(this.listener.view).getUiSettings().setCompassEnabled(
					true);
			CListGMapView.setLocating(this.listener.view, true);
			// location services are off: let the user switch them on
			if (!CListGMapView.isLocationEnabled(this.listener.view)) {
				Intent intent = new Intent(
						Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				// Locating stays switched on while the settings screen opens, and the camera is
				// not moved in this case.
				this.listener.view.startActivity(intent);
			} else if (CListGMapView.getLocationClient(this.listener.view) != null
					&& CListGMapView.getLocationClient(this.listener.view).isConnected()) {
				Location location = CListGMapView.getLocationClient(
						this.listener.view).getLastLocation();
				// there may be no fix yet right after connecting
				if (location != null) {
					// Zoom level 14 is passed to newLatLngZoom, and the camera animates there from
					// its current position.
					CListGMapView.getMap(this.listener.view).animateCamera(
							CameraUpdateFactory
									.newLatLngZoom(
											new LatLng(
													location.getLatitude(),
													location.getLongitude()), 14));
				}
			}
		}
	}
}
