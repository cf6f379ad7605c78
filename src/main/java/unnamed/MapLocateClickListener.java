/*
 * On click, posts a runnable to the map view's UI handler that toggles my-location mode.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.CListGMapView;

public final class MapLocateClickListener implements View.OnClickListener {
	final CListGMapView view;

	public MapLocateClickListener(CListGMapView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.uiHandler.post(new MapLocateRunnable(this));
	}
}
