/*
 * When an activity started with request 60234 returns while the view has a reload pending, this
 * clears the flag and starts ReloadAfterReturnTask on a new thread; the result code is not
 * checked.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

public final class ReturnRefreshListener
  implements ActivityResultListener
{
  final WeShopPersonalCenterView view;

  public ReturnRefreshListener(WeShopPersonalCenterView centerView)
  {
    this.view = centerView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 60234) && (WeShopPersonalCenterView.isReloadPending(this.view)))
    {
      // Clearing the flag before starting the thread means a later return starts no further reload
      // unless the flag is set again.
      WeShopPersonalCenterView.setReloadPending(this.view, false);
      new Thread(new ReloadAfterReturnTask(this)).start();
    }
  }
}
