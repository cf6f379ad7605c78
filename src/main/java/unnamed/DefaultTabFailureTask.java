package unnamed;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

/**
 * Closes the progress dialog after a default-tab load has failed or thrown.
 */
final class DefaultTabFailureTask
  implements Runnable
{
  private LoadDefaultTabTask task;

  DefaultTabFailureTask(LoadDefaultTabTask loadTask)
  {
    this.task = loadTask;
  }

  @Override
  public final void run()
  {
    WeShopPersonalCenterView.getProgressDialog(this.task.view).dismiss();
  }
}
