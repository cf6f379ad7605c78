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
    	// Refetches page 1 with 20 per page: actionType 222 through the shop-comment call, any other
    	// type through the item-comment call.
    	CommentPageResult page = WeShopCommentListView.fetchFirstPage(this.listView);
    	
      if (page.status.success) {
    	  // Only a page that loaded is stored and shown; CommentListAppendRunnable clears the
    	  // existing comments on the UI thread first, the view being in a refresh.
        WeShopCommentListView.setCommentPage(this.listView, page);
        WeShopCommentListView.notifyDataLoaded(this.listView);
      }

    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
