/*
 * Pauses the shared CListMapView instance; the view passed in is not kept.
 */
package unnamed;

import cn.zhui.client3641196.view.CListMapView;

public class CListMapPauser {
	public CListMapPauser(CListMapView view) {
	}

	public void pauseMap() {
		CListMapView.getInstance().onPause();
	}
}
