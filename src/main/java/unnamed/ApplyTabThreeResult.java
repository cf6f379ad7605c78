/*
 * Applies one page of tab-three entries to the personal-center list, posted by LoadTabThreeTask
 * after a successful fetch. It stores the page and page count from the response, sets the list's
 * last-page flag when they match and closes the progress dialog. It then appends entries for later
 * pages or replaces the stored list for page 1, reusing the adapter on a refresh and otherwise
 * attaching a new PersonalAdapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

final class ApplyTabThreeResult
  implements Runnable
{
  private LoadTabThreeTask task;
  private PageResponse response;

  ApplyTabThreeResult(LoadTabThreeTask loadTask, PageResponse pageResponse)
  {
    this.task = loadTask;
    this.response = pageResponse;
  }

  @Override
  public final void run()
  {
    WeShopPersonalCenterView.setTabThreePage(this.task.view, this.response.paging.page);
    WeShopPersonalCenterView.setTabThreePageCount(this.task.view, this.response.paging.pageCount);
    if (WeShopPersonalCenterView.getTabThreePage(this.task.view) == WeShopPersonalCenterView.getTabThreePageCount(this.task.view))
      WeShopPersonalCenterView.getListView(this.task.view).isLastPage = true;
    else
      WeShopPersonalCenterView.getListView(this.task.view).isLastPage = false;
    WeShopPersonalCenterView.getProgressDialog(this.task.view).dismiss();
    WeShopPersonalCenterView.setTabThreeResponse(this.task.view, this.response);
    if (WeShopPersonalCenterView.getTabThreePage(this.task.view) > 1)
    {
      WeShopPersonalCenterView.getTabThreeItems(this.task.view).addAll(this.response.items);
      WeShopPersonalCenterView.getTabThreeAdapter(this.task.view).notifyDataSetChanged();
    }
    else
    {
      WeShopPersonalCenterView.setTabThreeItems(this.task.view, this.response.items);
      // On a refresh with an adapter present, the adapter's items become the response list and the
      // refreshing flag is cleared. A later page-1 load therefore builds a new adapter unless
      // another refresh has set the flag again.
      if ((WeShopPersonalCenterView.isRefreshing(this.task.view)) && (WeShopPersonalCenterView.getTabThreeAdapter(this.task.view) != null))
      {
        WeShopPersonalCenterView.getTabThreeAdapter(this.task.view).items = this.response.items;
        WeShopPersonalCenterView.getTabThreeAdapter(this.task.view).notifyDataSetChanged();
        WeShopPersonalCenterView.setRefreshing(this.task.view, false);
      }
      else
      {
        WeShopPersonalCenterView.setTabThreeAdapter(this.task.view, new PersonalAdapter(this.task.view, WeShopPersonalCenterView.getActivity(this.task.view), WeShopPersonalCenterView.getTabThreeItems(this.task.view)));
        WeShopPersonalCenterView.getListView(this.task.view).setAdapter(WeShopPersonalCenterView.getTabThreeAdapter(this.task.view));
      }
    }
    // Visibility follows the stored item count; e.g. zero entries on page 1 hides the list and
    // shows the empty view.
    if (WeShopPersonalCenterView.getTabThreeItems(this.task.view).size() > 0)
    {
      WeShopPersonalCenterView.getListView(this.task.view).setVisibility(View.VISIBLE);
      WeShopPersonalCenterView.getEmptyView(this.task.view).setVisibility(View.GONE);
    }
    else
    {
      WeShopPersonalCenterView.getListView(this.task.view).setVisibility(View.GONE);
      WeShopPersonalCenterView.getEmptyView(this.task.view).setVisibility(View.VISIBLE);
    }
  }
}
