/*
 * Load callback that asks the full list view to reload its data when triggered.
 */
package unnamed;

import cn.zhui.client3641196.view.CListFullView;

public final class FullViewLoadCallback implements LoadCallback{
	private CListFullView view;
	
	public FullViewLoadCallback(CListFullView view) {
		this.view = view;
	}

	@Override
	public void onLoad() {
		CListFullView.reload(this.view);
		
	}
}
