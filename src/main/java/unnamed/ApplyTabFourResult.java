/*
 * Applies one page of tab-four entries to the personal-center list, posted by LoadTabFourTask
 * after a successful fetch. Entries whose goods name is null are removed first. Paging state, the
 * last-page flag and the progress dialog are then handled as for the other tabs. Entries are then
 * appended for later pages, or they replace the stored list for page 1, with the existing adapter
 * reused on a refresh and a new PersonalAdapter attached otherwise.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

final class ApplyTabFourResult
  implements Runnable
{
  private LoadTabFourTask task;
  private PageResponse response;

  ApplyTabFourResult(LoadTabFourTask loadTask, PageResponse pageResponse)
  {
    this.task = loadTask;
    this.response = pageResponse;
  }

  @Override
  public final void run()
  {
    // drop entries that carry no goods name
    for (int i = 0; i < this.response.items.size(); i++)
    {
      if (((ListItem)this.response.items.get(i)).goods.name == null)
      {
        this.response.items.remove(i);
        // Decrementing i after a removal re-checks the index that the next entry shifted into;
        // e.g. with names [null, null, "x"] both nulls are removed at index 0 in turn and "x"
        // stays.
        i--;
      }
    }
    WeShopPersonalCenterView.setTabFourPage(this.task.view, this.response.paging.page);
    WeShopPersonalCenterView.setTabFourPageCount(this.task.view, this.response.paging.pageCount);
    if (WeShopPersonalCenterView.getTabFourPage(this.task.view) == WeShopPersonalCenterView.getTabFourPageCount(this.task.view))
      WeShopPersonalCenterView.getListView(this.task.view).isLastPage = true;
    else
      WeShopPersonalCenterView.getListView(this.task.view).isLastPage = false;
    WeShopPersonalCenterView.getProgressDialog(this.task.view).dismiss();
    WeShopPersonalCenterView.setTabFourResponse(this.task.view, this.response);
    // Later pages append to the stored items and only notify the adapter; unlike the default tab,
    // no rows are rebuilt and the adapter's items are not reassigned.
    if (WeShopPersonalCenterView.getTabFourPage(this.task.view) > 1)
    {
      WeShopPersonalCenterView.getTabFourItems(this.task.view).addAll(this.response.items);
      WeShopPersonalCenterView.getTabFourAdapter(this.task.view).notifyDataSetChanged();
    }
    else
    {
      WeShopPersonalCenterView.setTabFourItems(this.task.view, this.response.items);
      if ((WeShopPersonalCenterView.isRefreshing(this.task.view)) && (WeShopPersonalCenterView.getTabFourAdapter(this.task.view) != null))
      {
        WeShopPersonalCenterView.getTabFourAdapter(this.task.view).items = this.response.items;
        WeShopPersonalCenterView.getTabFourAdapter(this.task.view).notifyDataSetChanged();
        WeShopPersonalCenterView.setRefreshing(this.task.view, false);
      }
      else
      {
        WeShopPersonalCenterView.setTabFourAdapter(this.task.view, new PersonalAdapter(this.task.view, WeShopPersonalCenterView.getActivity(this.task.view), WeShopPersonalCenterView.getTabFourItems(this.task.view)));
        WeShopPersonalCenterView.getListView(this.task.view).setAdapter(WeShopPersonalCenterView.getTabFourAdapter(this.task.view));
      }
    }
    // A page 1 whose entries were all filtered out leaves no items, so the empty view is shown and
    // the list hidden.
    if (WeShopPersonalCenterView.getTabFourItems(this.task.view).size() > 0)
    {
      WeShopPersonalCenterView.getEmptyView(this.task.view).setVisibility(View.GONE);
      WeShopPersonalCenterView.getListView(this.task.view).setVisibility(View.VISIBLE);
    }
    else
    {
      WeShopPersonalCenterView.getEmptyView(this.task.view).setVisibility(View.VISIBLE);
      WeShopPersonalCenterView.getListView(this.task.view).setVisibility(View.GONE);
    }
  }
}
