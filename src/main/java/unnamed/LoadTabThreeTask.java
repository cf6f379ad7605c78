/*
 * Fetches one page of tab-three entries with the view's action parameter plus "&kid=3", the stored
 * tab-three page and a page size of 20. ApplyTabThreeResult is posted to the UI handler on
 * success, and TabThreeFailureTask on a failed status or an exception.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

public final class LoadTabThreeTask
  implements Runnable
{
  final WeShopPersonalCenterView view;

  public LoadTabThreeTask(WeShopPersonalCenterView centerView)
  {
    this.view = centerView;
  }

  @Override
  public final void run()
  {
    try
    {
      // This request differs from the tab-two and tab-four requests only in this suffix and in
      // which stored page number is sent.
      String url = WeShopPersonalCenterView.getAction(this.view).actionParam + "&kid=3";
      PageResponse response = ApiClient.getPageData(WeShopPersonalCenterView.getActivity(this.view), url, WeShopPersonalCenterView.getTabThreePage(this.view), 20);
      // A reply without success takes the failure route, which closes the progress dialog.
      if (response.status.success)
        WeShopPersonalCenterView.getUiHandler(this.view).post(new ApplyTabThreeResult(this, response));
      else
        WeShopPersonalCenterView.getUiHandler(this.view).post(new TabThreeFailureTask(this));
    }
    catch (Exception e)
    {
      WeShopPersonalCenterView.getUiHandler(this.view).post(new TabThreeFailureTask(this));
      e.printStackTrace();
    }
  }
}
