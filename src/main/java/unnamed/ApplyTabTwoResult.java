/*
 * Applies a page of tab-two results to the personal-center list, posted by LoadTabTwoTask, which
 * stores the page number, page count and last-page flag before posting. Every image of every
 * entry's gallery is flattened into one stored image list, and toRows turns that list into adapter
 * rows. The three branches differ in how the list is treated: later pages extend it, a refresh
 * with an adapter clears it before refilling, and in the remaining case images are added and a new
 * PersonalListAdapter is attached over the rows.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

final class ApplyTabTwoResult
  implements Runnable
{
  private LoadTabTwoTask task;
  private PageResponse response;

  ApplyTabTwoResult(LoadTabTwoTask loadTask, PageResponse pageResponse)
  {
    this.task = loadTask;
    this.response = pageResponse;
  }

  @Override
  public final void run()
  {
    WeShopPersonalCenterView.getProgressDialog(this.task.view).dismiss();
    WeShopPersonalCenterView.setTabTwoResponse(this.task.view, this.response);
    // Unlike the other tabs, no page state is set here; the page checked is the value
    // LoadTabTwoTask set from the response.
    if (WeShopPersonalCenterView.getTabTwoPage(this.task.view) > 1)
    {
      // further pages add every image of every entry, as page 1 does
      for (int i = 0; i < this.response.items.size(); i++)
        for (int j = 0; j < ((ListItem)this.response.items.get(i)).gallery.images.size(); j++)
          WeShopPersonalCenterView.getTabTwoImages(this.task.view).add(((ListItem)this.response.items.get(i)).gallery.images.get(j));
      // Rows are rebuilt from the whole image list, so the adapter covers every page loaded so
      // far; e.g. two entries with 3 and 2 images add 5 images to the list.
      WeShopPersonalCenterView.setTabTwoRows(this.task.view, WeShopPersonalCenterView.toRows(this.task.view, WeShopPersonalCenterView.getTabTwoImages(this.task.view)));
      WeShopPersonalCenterView.getTabTwoAdapter(this.task.view).items = WeShopPersonalCenterView.getTabTwoRows(this.task.view);
      WeShopPersonalCenterView.getTabTwoAdapter(this.task.view).notifyDataSetChanged();
    }
    else if ((WeShopPersonalCenterView.isRefreshing(this.task.view)) && (WeShopPersonalCenterView.getTabTwoAdapter(this.task.view) != null))
    {
      // Clearing first makes a refresh replace the images rather than add to those from earlier
      // pages.
      WeShopPersonalCenterView.getTabTwoImages(this.task.view).clear();
      for (int i = 0; i < this.response.items.size(); i++)
        for (int j = 0; j < ((ListItem)this.response.items.get(i)).gallery.images.size(); j++)
          WeShopPersonalCenterView.getTabTwoImages(this.task.view).add(((ListItem)this.response.items.get(i)).gallery.images.get(j));
      WeShopPersonalCenterView.setTabTwoRows(this.task.view, WeShopPersonalCenterView.toRows(this.task.view, WeShopPersonalCenterView.getTabTwoImages(this.task.view)));
      WeShopPersonalCenterView.getTabTwoAdapter(this.task.view).items = WeShopPersonalCenterView.getTabTwoRows(this.task.view);
      WeShopPersonalCenterView.getTabTwoAdapter(this.task.view).notifyDataSetChanged();
      WeShopPersonalCenterView.setRefreshing(this.task.view, false);
    }
    else
    {
      for (int i = 0; i < this.response.items.size(); i++)
        for (int j = 0; j < ((ListItem)this.response.items.get(i)).gallery.images.size(); j++)
          WeShopPersonalCenterView.getTabTwoImages(this.task.view).add(((ListItem)this.response.items.get(i)).gallery.images.get(j));
      WeShopPersonalCenterView.setTabTwoRows(this.task.view, WeShopPersonalCenterView.toRows(this.task.view, WeShopPersonalCenterView.getTabTwoImages(this.task.view)));
      WeShopPersonalCenterView.setTabTwoAdapter(this.task.view, new PersonalListAdapter(this.task.view, WeShopPersonalCenterView.getActivity(this.task.view), WeShopPersonalCenterView.getTabTwoRows(this.task.view)));
      WeShopPersonalCenterView.getListView(this.task.view).setAdapter(WeShopPersonalCenterView.getTabTwoAdapter(this.task.view));
    }
    // Visibility depends on the image count, not the entry count, so a page whose entries all have
    // empty galleries still shows the empty view.
    if (WeShopPersonalCenterView.getTabTwoImages(this.task.view).size() > 0)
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
