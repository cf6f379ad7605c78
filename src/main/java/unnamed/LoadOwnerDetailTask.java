/*
 * Fetches detail data for the owner uid held in the view's user info and, on success, posts
 * ShowOwnerDetailTask with the result to the view's UI handler.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

public final class LoadOwnerDetailTask
  implements Runnable
{
  final WeShopPersonalCenterView view;

  public LoadOwnerDetailTask(WeShopPersonalCenterView centerView)
  {
    this.view = centerView;
  }

  @Override
  public final void run()
  {
    try
    {
      // A null user info or owner throws inside the try, so it is only printed like any other
      // exception.
      DetailResult result = ApiClient.getDetail(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getUserInfo(this.view).owner.uid);
      // Only a successful result posts ShowOwnerDetailTask; failures and exceptions change no UI.
      if (result.status.success)
        WeShopPersonalCenterView.getUiHandler(this.view).post(new ShowOwnerDetailTask(this, result));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
