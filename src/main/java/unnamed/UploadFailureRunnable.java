/*
 * Posted by PhotoUploadTask when an upload throws. On the UI thread it resets the entry's progress
 * to 0, makes it deletable again and refreshes the adapter.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopEvaluationView;

final class UploadFailureRunnable implements Runnable {
  private PhotoUploadTask task;

  UploadFailureRunnable(PhotoUploadTask task) {
    this.task=task;
  }

  public final void run() {
    WeShopEvaluationView.getAdapter(task.view).getEntry(task.position).progress = 0;  
    WeShopEvaluationView.getAdapter(task.view).getEntry(task.position).deletable = 1;
    WeShopEvaluationView.getAdapter(task.view).notifyDataSetChanged();
  }
}
