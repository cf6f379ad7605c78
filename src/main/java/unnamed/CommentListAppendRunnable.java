package unnamed;

import cn.zhui.client3641196.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAppendRunnable implements Runnable
{
  private WeShopCommentListView listView;
  
  public CommentListAppendRunnable(WeShopCommentListView listView)
  {
    this.listView = listView;
  }
  
  public final void run()
  {
    // A refresh empties the shared comment list before this page is appended.
    if (WeShopCommentListView.isRefreshing(this.listView)) {
        WeShopCommentListView.getComments(this.listView).clear();
    }

    if (WeShopCommentListView.getCommentPage(this.listView).items.size() > 0)
    {
      for (CommentItem item : (ArrayList<CommentItem>) WeShopCommentListView.getCommentPage(this.listView).items) {
        WeShopCommentListView.getComments(this.listView).add(item);
      }
    }
    // Page 1 builds a new adapter over the shared list, even an empty one, so a refresh to no
    // comments shows none. Later pages only notify, so an adapter must exist by page 2.
    if (WeShopCommentListView.getPage(this.listView) > 1)
    {
      WeShopCommentListView.getAdapter(this.listView).notifyDataSetChanged();
    }
    else
    {
      WeShopCommentListView.setAdapter(this.listView, new CommentAdapter(this.listView, WeShopCommentListView.getActivity(this.listView), WeShopCommentListView.getAdapterCallback(this.listView), WeShopCommentListView.getComments(this.listView)));
      WeShopCommentListView.getListView(this.listView).setAdapter(WeShopCommentListView.getAdapter(this.listView));
    }

    // Cleared even when the page had no items.
    WeShopCommentListView.setLoading(this.listView, false);
  }
}
