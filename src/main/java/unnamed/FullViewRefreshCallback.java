/*
 * Refresh callback that only tells the full list view to finish its refresh state.
 */
package unnamed;

import cn.zhui.client3641196.view.CListFullView;

public final class FullViewRefreshCallback implements RefreshCallback{
	private CListFullView view;
	
	public FullViewRefreshCallback(CListFullView view) {
		this.view = view;
	}
	
	@Override
	public void refresh() {
		CListFullView.finishRefresh(this.view);
	}
}
