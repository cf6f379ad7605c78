/*
 * Applies one page of default-tab records to the personal-center list, posted through the view's
 * UI handler by LoadDefaultTabTask after a successful fetch. It stores the page and page count,
 * sets the list's last-page flag and closes the progress dialog. Then it appends to the stored
 * records for later pages, or replaces them for page 1. Records become adapter rows through
 * toRows, and either the list or the empty view is shown depending on whether any records are
 * held.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

final class ApplyDefaultTabResult
  implements Runnable
{
  private LoadDefaultTabTask task;
  private PageResponse response;

  ApplyDefaultTabResult(LoadDefaultTabTask loadTask, PageResponse pageResponse)
  {
    this.task = loadTask;
    this.response = pageResponse;
  }

  @Override
  public final void run()
  {
    WeShopPersonalCenterView.setDefaultPage(this.task.view, this.response.paging.page);
    WeShopPersonalCenterView.setDefaultPageCount(this.task.view, this.response.paging.pageCount);
    // The last-page flag is true only when page equals pageCount, e.g. page 3 of 3; page 2 of 3
    // leaves it false.
    if (WeShopPersonalCenterView.getDefaultPage(this.task.view) == WeShopPersonalCenterView.getDefaultPageCount(this.task.view))
      WeShopPersonalCenterView.getListView(this.task.view).isLastPage = true;
    else
      WeShopPersonalCenterView.getListView(this.task.view).isLastPage = false;
    WeShopPersonalCenterView.getProgressDialog(this.task.view).dismiss();
    WeShopPersonalCenterView.setDefaultResponse(this.task.view, this.response);
    // Later pages append to the stored records and rebuild the rows from the whole accumulated
    // list, so the adapter holds one row list covering every page loaded so far.
    if (WeShopPersonalCenterView.getDefaultPage(this.task.view) > 1)
    {
      WeShopPersonalCenterView.getDefaultItems(this.task.view).addAll(this.response.records);
      WeShopPersonalCenterView.setDefaultRows(this.task.view, WeShopPersonalCenterView.toRows(this.task.view, WeShopPersonalCenterView.getDefaultItems(this.task.view)));
      WeShopPersonalCenterView.getDefaultAdapter(this.task.view).items = WeShopPersonalCenterView.getDefaultRows(this.task.view);
      WeShopPersonalCenterView.getDefaultAdapter(this.task.view).notifyDataSetChanged();
    }
    else
    {
      // On page 1 the stored records are replaced; a refresh updates the existing adapter,
      // otherwise a new adapter is created over the rows and attached.
      WeShopPersonalCenterView.setDefaultItems(this.task.view, this.response.records);
      if ((WeShopPersonalCenterView.isRefreshing(this.task.view)) && (WeShopPersonalCenterView.getDefaultAdapter(this.task.view) != null))
      {
        WeShopPersonalCenterView.setRefreshing(this.task.view, false);
        WeShopPersonalCenterView.setDefaultRows(this.task.view, WeShopPersonalCenterView.toRows(this.task.view, this.response.records));
        WeShopPersonalCenterView.getDefaultAdapter(this.task.view).items = WeShopPersonalCenterView.getDefaultRows(this.task.view);
        WeShopPersonalCenterView.getDefaultAdapter(this.task.view).notifyDataSetChanged();
      }
      else
      {
        WeShopPersonalCenterView.setDefaultRows(this.task.view, WeShopPersonalCenterView.toRows(this.task.view, this.response.records));
        WeShopPersonalCenterView.setDefaultAdapter(this.task.view, new PersonalListAdapter(this.task.view, WeShopPersonalCenterView.getActivity(this.task.view), WeShopPersonalCenterView.getDefaultRows(this.task.view)));
        WeShopPersonalCenterView.getListView(this.task.view).setAdapter(WeShopPersonalCenterView.getDefaultAdapter(this.task.view));
      }
    }
    // The size check runs on the stored records after either branch, so an empty page 1 shows the
    // empty view and hides the list.
    if (WeShopPersonalCenterView.getDefaultItems(this.task.view).size() > 0)
    {
      WeShopPersonalCenterView.getListView(this.task.view).setVisibility(View.VISIBLE);
      WeShopPersonalCenterView.getEmptyView(this.task.view).setVisibility(View.GONE);
    }
    else
    {
      WeShopPersonalCenterView.getEmptyView(this.task.view).setVisibility(View.VISIBLE);
      WeShopPersonalCenterView.getListView(this.task.view).setVisibility(View.GONE);
    }
  }
}
