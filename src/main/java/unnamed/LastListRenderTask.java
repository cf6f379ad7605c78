/*
 * Appends a loaded page of conversations to the view's item list and refreshes the list. The
 * loading footer is hidden first, even if the page is empty. Page 1 creates and installs a new
 * LastListAdapter over the item list, while later pages only notify the existing adapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopMessageLastListView;

public final class LastListRenderTask implements Runnable {

	private WeShopMessageLastListView view;
	
	public LastListRenderTask(WeShopMessageLastListView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		WeShopMessageLastListView.getFooter(view).setVisibility(View.GONE);
		if(WeShopMessageLastListView.getData(view).items.size() > 0){
			for(LastListItem item : WeShopMessageLastListView.getData(view).items){
				WeShopMessageLastListView.getItems(view).add(item);
			}
			if(WeShopMessageLastListView.getPage(view) > 1){
				WeShopMessageLastListView.getAdapter(view).notifyDataSetChanged();
			} else {
				WeShopMessageLastListView.setAdapter(view, new LastListAdapter(view, WeShopMessageLastListView.getActivity(view), WeShopMessageLastListView.getOptions(view), WeShopMessageLastListView.getItems(view)));
				WeShopMessageLastListView.getListView(view).setAdapter(WeShopMessageLastListView.getAdapter(view));
			}
		}
	}
	
}
