package unnamed;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeiboDetailPageView;

final class TabTwoLoadTask implements Runnable {
	private TabTwoClickListener owner;
	
	TabTwoLoadTask(TabTwoClickListener listener) {
		this.owner = listener;
	}
	
	/**
	 * Runs on the UI handler after the click delay. It recolours both tabs, attaches the tab two
	 * list, then marks tab two current.
	 */
	public final void run() {
		// changed style of tabs on load
		WeiboDetailPageView.getTabTwoButton(owner.owner.pageView).
				setTextColor(owner.owner.pageView.getResources().getColor(R.color.cur_comment_selected));
		WeiboDetailPageView.getTabOneButton(owner.owner.pageView).
				setTextColor(owner.owner.pageView.getResources().getColor(R.color.cur_comment));
		
		// update list view content
		if (WeiboDetailPageView.getTabTwoAdapter(owner.owner.pageView) == null) { // the content has not been loaded
			// With no tab two items, the list is emptied rather than left showing the other tab.
			if (owner.owner.data.tabTwoPage != null && owner.owner.data.tabTwoPage.items.size() > 0) {
				WeiboDetailPageView.setTabTwoAdapter(owner.owner.pageView, new CommentAdapter2(owner.owner.pageView, 
						owner.owner.activity, owner.owner.data.tabTwoPage.items));
				
				if (owner.owner.data.tabTwoPage.next != null) {
					WeiboDetailPageView.getTabTwoAdapter(owner.owner.pageView).items.add(
							new TitleHeaderItem(WeiboDetailPageView.getActivity(owner.owner.pageView).getString(R.string.date_load_more_comment)));
					
					WeiboDetailPageView.setTabTwoNextPage(owner.owner.pageView, owner.owner.data.tabTwoPage.next);
				}
				
				WeiboDetailPageView.getListView(owner.owner.pageView).setAdapter(WeiboDetailPageView.getTabTwoAdapter(owner.owner.pageView));
			} else {
				WeiboDetailPageView.getListView(owner.owner.pageView).setAdapter(null);
			}
		} else {
			// reuse the adapter that is already loaded
			WeiboDetailPageView.getListView(owner.owner.pageView).setAdapter(WeiboDetailPageView.getTabTwoAdapter(owner.owner.pageView));
		}
		
		WeiboDetailPageView.getProgressDialog(owner.owner.pageView).dismiss();
		// The current tab is set only at the end. A second click within the 500 ms still sees the
		// old tab and queues another task.
		WeiboDetailPageView.setCurrentTab(owner.owner.pageView, (byte) 2);
	}
}
