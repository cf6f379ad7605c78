/*
 * Shows a notice dialog with the message from a LoadResult, opened on the detail view's
 * BaseActivity, which is reached through the save task's click listener. Its close button uses a
 * DialogCloser holding this task.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopReceiverAddressDetailView;

final class MessageDialogTask
  implements Runnable
{
  private ReceiverDetailSaveTask task;
  private LoadResult result;

  MessageDialogTask(ReceiverDetailSaveTask saveTask, LoadResult loadResult)
  {
    this.task = saveTask;
    this.result = loadResult;
  }

  @Override
  public final void run()
  {
    new AlertDialog.Builder(WeShopReceiverAddressDetailView.getBaseActivity(this.task.clickListener.detailView)).setIcon(R.drawable.dialog_icon).setTitle(R.string.notice).setMessage(this.result.message).setNeutralButton(R.string.close, new DialogCloser(this)).show();
  }
}
