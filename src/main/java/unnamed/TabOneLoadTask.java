package unnamed;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeiboDetailPageView;

final class TabOneLoadTask implements Runnable {
	private TabOneClickListener owner;
	
	TabOneLoadTask(TabOneClickListener listener) {
		this.owner = listener;
	}
	
	/**
	 * Runs on the UI handler after the click delay. It recolours both tabs, attaches the tab one
	 * list, then marks tab one current.
	 */
	public final void run() {
		// changed style of tabs
		WeiboDetailPageView.getTabOneButton(owner.owner.pageView).
			setTextColor(owner.owner.pageView.getResources().getColor(R.color.cur_comment_selected));
		WeiboDetailPageView.getTabTwoButton(owner.owner.pageView).
			setTextColor(owner.owner.pageView.getResources().getColor(R.color.cur_comment));
		
		// update list view content
		if (WeiboDetailPageView.getTabOneAdapter(owner.owner.pageView) == null) { // the content has not been loaded
			// With no tab one items, the list is emptied rather than left showing the other tab.
			if (owner.owner.data.tabOnePage != null && owner.owner.data.tabOnePage.items.size() > 0) {
				WeiboDetailPageView.setTabOneAdapter(owner.owner.pageView, new CommentAdapter2(owner.owner.pageView, 
						owner.owner.activity, owner.owner.data.tabOnePage.items));
				
				if (owner.owner.data.tabOnePage.next != null) {
					WeiboDetailPageView.getTabOneAdapter(owner.owner.pageView).items.add(new TitleHeaderItem(WeiboDetailPageView.getActivity(owner.owner.pageView).getString(R.string.date_load_more_comment)));
					WeiboDetailPageView.setTabOneNextPage(owner.owner.pageView, owner.owner.data.tabOnePage.next);
				}
				
				WeiboDetailPageView.getListView(owner.owner.pageView).setAdapter(WeiboDetailPageView.getTabOneAdapter(owner.owner.pageView));
			} else {
				WeiboDetailPageView.getListView(owner.owner.pageView).setAdapter(null);
			}
		} else {
			// reuse the adapter that is already loaded
			WeiboDetailPageView.getListView(owner.owner.pageView).setAdapter(WeiboDetailPageView.getTabOneAdapter(owner.owner.pageView));
		}
		
		WeiboDetailPageView.getProgressDialog(owner.owner.pageView).dismiss();
		// The current tab is set only at the end. A second click within the 500 ms still sees the
		// old tab and queues another task.
		WeiboDetailPageView.setCurrentTab(owner.owner.pageView, (byte) 1);
	}
}
