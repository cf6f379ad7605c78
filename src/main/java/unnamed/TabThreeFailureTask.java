package unnamed;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

/**
 * Closes the progress dialog after a tab-three load has failed or thrown.
 */
final class TabThreeFailureTask
  implements Runnable
{
  private LoadTabThreeTask task;

  TabThreeFailureTask(LoadTabThreeTask loadTask)
  {
    this.task = loadTask;
  }

  @Override
  public final void run()
  {
    WeShopPersonalCenterView.getProgressDialog(this.task.view).dismiss();
  }
}
