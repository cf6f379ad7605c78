/*
 * Handles a click on the history footer row: it shows the row's progress indicator, calls
 * requestNextPage, then starts the history load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopMessageHistroyListView;

final class LoadMoreClickListener implements View.OnClickListener {
	private HistoryAdapter adapter;
	
	LoadMoreClickListener(HistoryAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View view) {
		view.findViewById(R.id.progress).setVisibility(View.VISIBLE);
		WeShopMessageHistroyListView.requestNextPage(this.adapter.view);
		new Thread(WeShopMessageHistroyListView.getLoadTask(this.adapter.view)).start();
	}
}
