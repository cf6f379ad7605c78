package unnamed;

import cn.zhui.client3641196.view.WeShopCommentListView;

public final class CommentListRefreshRunnable implements Runnable
{
  private WeShopCommentListView listView;
  
  public CommentListRefreshRunnable(WeShopCommentListView listView)
  {
    this.listView = listView;
  }
  
  public final void run()
  {
    try
    {
    	// Always refetches page 1 with 20 per page through the shop-comment call, whatever the
    	// actionId.
    	CommentPageResult pager = ApiClient.getShopComments(WeShopCommentListView.getActivity(this.listView), WeShopCommentListView.getActionItem(this.listView).actionParam, 1, 20);
    	
      if (WeShopCommentListView.getCommentPage(this.listView).status.success) {
    	  // Existing comments are cleared before the new page is stored and listeners are
    	  // notified.
    	  WeShopCommentListView.getComments(this.listView).clear();
        WeShopCommentListView.setCommentPage(this.listView, pager);
        WeShopCommentListView.notifyDataLoaded(this.listView);
      }

    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
