package unnamed;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

/**
 * Fetches detail for the owner id in the stored user info.
 */
public final class LoadItemDetailTask
  implements Runnable
{
  final WeShopPersonalCenterView view;

  public LoadItemDetailTask(WeShopPersonalCenterView centerView)
  {
    this.view = centerView;
  }

  @Override
  public final void run()
  {
    try
    {
      DetailResult result = ApiClient.getDetail(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getUserInfo(this.view).owner.uid);
      // Only a successful result posts DragSnapTask; failures and exceptions change no UI.
      if (result.status.success)
        WeShopPersonalCenterView.getUiHandler(this.view).post(new DragSnapTask(this, result));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
