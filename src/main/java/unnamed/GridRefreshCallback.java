/*
 * Refresh callback that ends the grid's pull-to-refresh state and passes the view's stored refresh
 * time to the refresh list.
 */
package unnamed;

import cn.zhui.client3641196.view.CListGridImgTxtView;

public final class GridRefreshCallback implements RefreshCallback {
	private CListGridImgTxtView view;

	public GridRefreshCallback(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public void refresh() {
		CListGridImgTxtView.getRefreshList(this.view).onRefreshComplete(CListGridImgTxtView.getRefreshTime(this.view));
	}
}
