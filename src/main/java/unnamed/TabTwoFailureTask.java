package unnamed;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

/**
 * Closes the progress dialog after a tab-two load has failed or thrown.
 */
final class TabTwoFailureTask
  implements Runnable
{
  private LoadTabTwoTask task;

  TabTwoFailureTask(LoadTabTwoTask loadTask)
  {
    this.task = loadTask;
  }

  @Override
  public final void run()
  {
    WeShopPersonalCenterView.getProgressDialog(this.task.view).dismiss();
  }
}
