/*
 * Fetches one page of default-tab records with the view's action parameter, the stored default
 * page and a page size of 20. It hands the response to the view's UI handler, posting
 * ApplyDefaultTabResult on success and DefaultTabFailureTask otherwise.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

public final class LoadDefaultTabTask
  implements Runnable
{
  final WeShopPersonalCenterView view;

  public LoadDefaultTabTask(WeShopPersonalCenterView centerView)
  {
    this.view = centerView;
  }

  @Override
  public final void run()
  {
    try
    {
      PageResponse response = ApiClient.getPageData(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getAction(this.view).actionParam, WeShopPersonalCenterView.getDefaultPage(this.view), 20);
      // A reply without success takes the failure route, which closes the progress dialog.
      if (response.status.success)
        WeShopPersonalCenterView.getUiHandler(this.view).post(new ApplyDefaultTabResult(this, response));
      else
        WeShopPersonalCenterView.getUiHandler(this.view).post(new DefaultTabFailureTask(this));
    }
    catch (Exception e)
    {
      // An exception posts the same failure task, so the progress dialog is closed on success, on
      // a failed status and on an exception alike.
      WeShopPersonalCenterView.getUiHandler(this.view).post(new DefaultTabFailureTask(this));
      e.printStackTrace();
    }
  }
}
