/*
 * Fetches page 1 of the view's action data again with a page size of 20, stores the returned user
 * info on the view and posts ApplyReloadResult to redraw the follow state. ReturnRefreshListener
 * starts it on a new thread; a failed status changes nothing, and an exception is only printed.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

final class ReloadAfterReturnTask
  implements Runnable
{
  final ReturnRefreshListener listener;

  ReloadAfterReturnTask(ReturnRefreshListener refreshListener)
  {
    this.listener = refreshListener;
  }

  @Override
  public final void run()
  {
    try
    {
      PageResponse response = ApiClient.getPageData(WeShopPersonalCenterView.getActivity(this.listener.view), WeShopPersonalCenterView.getAction(this.listener.view).actionParam, 1, 20);
      if (response.status.success)
      {
        WeShopPersonalCenterView.setUserInfo(this.listener.view, response.userInfo);
        WeShopPersonalCenterView.getUiHandler(this.listener.view).post(new ApplyReloadResult(this));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
