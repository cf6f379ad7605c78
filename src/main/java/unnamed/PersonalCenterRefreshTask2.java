/*
 * Calls the personal-center view's refresh when run, so a refresh can be handed to anything that
 * accepts a Runnable.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask2
  implements Runnable
{
  private WeShopPersonalCenterView view;

  public PersonalCenterRefreshTask2(WeShopPersonalCenterView centerView)
  {
    this.view = centerView;
  }

  @Override
  public final void run()
  {
    WeShopPersonalCenterView.refresh(this.view);
  }
}
