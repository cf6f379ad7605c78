/*
 * Merges a freshly loaded page of history into the shared message list and refreshes the list
 * view. Each item of the page is inserted at index 0 in turn, so the page's order is reversed and
 * it lands above the rows already shown. A time is blanked when it falls within 20 minutes of the
 * item before it. An id-0 placeholder marks the load-more footer: it is removed before merging and
 * added again at the top while pages remain.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class HistoryRenderTask implements Runnable {

	private WeShopMessageHistroyListView view;
	
	public HistoryRenderTask(WeShopMessageHistroyListView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		// Drops the old footer placeholder so it does not end up between two pages.
		if(WeShopMessageHistroyListView.getMessages(view).size() > 0
		   && WeShopMessageHistroyListView.getMessages(view).get(0).id == 0){
			WeShopMessageHistroyListView.getMessages(view).remove(0);
		}
		if(WeShopMessageHistroyListView.getData(view).items.size() > 0){
			// On page 1 the time baseline starts at the first item's own time, so that item gets a
			// difference of 0 and its time text is cleared.
			if(WeShopMessageHistroyListView.getPage(view) == 1) {
				WeShopMessageHistroyListView.setLastTime(view, WeShopMessageHistroyListView.getData(view).items.get(0).timeText);
				WeShopMessageHistroyListView.setDisplayTime(view, WeShopMessageHistroyListView.getData(view).items.get(0).timeText);
			}
			for(int i=0; i<WeShopMessageHistroyListView.getData(view).items.size(); i++){
				MessageItem item = WeShopMessageHistroyListView.getData(view).items.get(i);
				try {
					// Minutes between the previous item and this one: 10:30 and 10:12 give 18,
					// which is under 20, so this item's time is cleared. If either parse fails,
					// lastTime is not moved and the item keeps its time.
					long diff = (WeShopMessageHistroyListView.getTimeFormat(view).parse(WeShopMessageHistroyListView.getLastTime(view)).getTime() - WeShopMessageHistroyListView.getTimeFormat(view).parse(item.timeText).getTime()) / 1000 / 60;
					WeShopMessageHistroyListView.setLastTime(view, item.timeText);
					if(diff < 20) item.timeText = "";
				} catch (ParseException e) {
					e.printStackTrace();
				}
				WeShopMessageHistroyListView.getMessages(view).add(0, WeShopMessageHistroyListView.getData(view).items.get(i));
			}
			if(WeShopMessageHistroyListView.getData(view).counter.totalPages > WeShopMessageHistroyListView.getPage(view)){
				MessageItem item = new MessageItem();
				WeShopMessageHistroyListView.getMessages(view).add(0, item);
			}
			if(WeShopMessageHistroyListView.getPage(view) > 1){
				view.adapter = (HistoryAdapter) WeShopMessageHistroyListView.getListView(view).getAdapter();
				view.adapter.items = WeShopMessageHistroyListView.getMessages(view);
				view.adapter.notifyDataSetChanged();
				// The selection moves to the position equal to the number of new items, so the
				// view stays near the rows that were shown before the older ones were prepended.
				WeShopMessageHistroyListView.getListView(view).setSelection(WeShopMessageHistroyListView.getData(view).items.size());
			} else {
				view.adapter = new HistoryAdapter(view, WeShopMessageHistroyListView.getActivity(view), WeShopMessageHistroyListView.getMessages(view));
				WeShopMessageHistroyListView.getListView(view).setAdapter(view.adapter);
				// Page 1 scrolls to the end of the list, after the last item inserted.
				WeShopMessageHistroyListView.getListView(view).setSelection(view.adapter.getCount());
			}
		}
		WeShopMessageHistroyListView.setLoading(view, false);
		WeShopMessageHistroyListView.setPageCount(view, WeShopMessageHistroyListView.getData(view).counter.totalPages);
		// The server's lastTime replaces the baseline the loop left behind.
		WeShopMessageHistroyListView.setLastTime(view, WeShopMessageHistroyListView.getData(view).counter.lastTime);
	}
	
}
