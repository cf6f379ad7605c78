/*
 * Reloads the conversation list from page 1 when a returning screen sets result code 60235, as
 * HistoryFinishListener does; other codes are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3641196.view.WeShopMessageLastListView;

public final class LastListActivityResultListener implements
		ActivityResultListener {

	private WeShopMessageLastListView view;
	
	public LastListActivityResultListener(WeShopMessageLastListView view) {
		this.view = view;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if(resultCode == 60235){
			// The items are cleared and the adapter notified first, so the old rows vanish at
			// once.
			WeShopMessageLastListView.getItems(this.view).clear();
			WeShopMessageLastListView.getAdapter(this.view).notifyDataSetChanged();
			WeShopMessageLastListView.setPage(this.view, 1);
			new Thread(WeShopMessageLastListView.getLoadTask(this.view)).start();
		}
	}

}
