package unnamed;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

/**
 * Closes the progress dialog after a tab-four load has failed or thrown.
 */
final class TabFourFailureTask
  implements Runnable
{
  private LoadTabFourTask task;

  TabFourFailureTask(LoadTabFourTask loadTask)
  {
    this.task = loadTask;
  }

  @Override
  public final void run()
  {
    WeShopPersonalCenterView.getProgressDialog(this.task.view).dismiss();
  }
}
