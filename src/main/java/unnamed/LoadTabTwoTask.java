/*
 * Fetches one page of tab-two entries with the view's action parameter plus "&kid=2", the stored
 * tab-two page and a page size of 20. Unlike the other tab loaders, it stores the page, page count
 * and last-page flag itself before posting ApplyTabTwoResult. A failed status or an exception
 * posts TabTwoFailureTask.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

public final class LoadTabTwoTask
  implements Runnable
{
  final WeShopPersonalCenterView view;

  public LoadTabTwoTask(WeShopPersonalCenterView centerView)
  {
    this.view = centerView;
  }

  @Override
  public final void run()
  {
    try
    {
      String url = WeShopPersonalCenterView.getAction(this.view).actionParam + "&kid=2";
      PageResponse response = ApiClient.getPageData(WeShopPersonalCenterView.getActivity(this.view), url, WeShopPersonalCenterView.getTabTwoPage(this.view), 20);
      if (response.status.success)
      {
        WeShopPersonalCenterView.setTabTwoPage(this.view, response.paging.page);
        WeShopPersonalCenterView.setTabTwoPageCount(this.view, response.paging.pageCount);
        // The last page is flagged only when page equals pageCount, e.g. page 2 of 2.
        // ApplyTabTwoResult later picks its branch from the page stored here.
        if (WeShopPersonalCenterView.getTabTwoPage(this.view) == WeShopPersonalCenterView.getTabTwoPageCount(this.view))
          WeShopPersonalCenterView.getListView(this.view).isLastPage = true;
        else
          WeShopPersonalCenterView.getListView(this.view).isLastPage = false;
        WeShopPersonalCenterView.getUiHandler(this.view).post(new ApplyTabTwoResult(this, response));
      }
      else
        WeShopPersonalCenterView.getUiHandler(this.view).post(new TabTwoFailureTask(this));
    }
    catch (Exception e)
    {
      WeShopPersonalCenterView.getUiHandler(this.view).post(new TabTwoFailureTask(this));
      e.printStackTrace();
    }
  }
}
