/*
 * Load callback that reloads the image-and-text grid view when triggered.
 */
package unnamed;

import cn.zhui.client3641196.view.CListGridImgTxtView;

public final class GridLoadCallback implements LoadCallback {
	private CListGridImgTxtView view;

	public GridLoadCallback(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public void onLoad() {
		CListGridImgTxtView.reload(this.view);
	}
}
