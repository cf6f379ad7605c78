/*
 * Like the load callback, triggering it reloads the full list view's data.
 */
package unnamed;

import cn.zhui.client3641196.view.CListFullView;

public final class FullViewRetryCallback implements LoadCallback{
	private CListFullView view;
	
	public FullViewRetryCallback(CListFullView view) {
		this.view = view;
	}

	@Override
	public void onLoad() {
		CListFullView.reload(this.view);
		
	}
}
