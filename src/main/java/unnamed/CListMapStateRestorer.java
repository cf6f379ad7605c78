/*
 * Passes a saved Bundle to the shared CListMapView instance so it can restore its state; the
 * constructor argument is unused.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3641196.view.CListMapView;

public class CListMapStateRestorer {
	public CListMapStateRestorer(CListMapView view) {
	}

	public void restoreState(Bundle state) {
		CListMapView.getInstance().onRestoreInstanceState(state);
	}
}
