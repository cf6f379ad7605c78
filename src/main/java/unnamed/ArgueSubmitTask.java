/*
 * Sends the order's argue message to the server on a worker thread and reports the outcome back on
 * the activity. The request URL is built from the order's query string, the URL-encoded text of
 * the message field and the shared common params. A failed status shows the server's message as a
 * toast, success sets result 60235 and finishes the activity, and any exception shows the time-out
 * toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask implements Runnable {
  private ArgueSubmitListener listener;

  ArgueSubmitTask(ArgueSubmitListener listener) {
    this.listener = listener;
  }

  public final void run() {
    try {
      WeShopArgueActivity activity = listener.activity;
      String queryString = WeShopArgueActivity.getOrder(listener.activity).queryString;
      String message = WeShopArgueActivity.getMessageInput(listener.activity).getText().toString();
      // Only the message text is URL-encoded here; queryString and the common params are appended
      // exactly as returned.
      String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderArgue." + AppConfig.pageExtension + "?" + queryString + "&msg=" + URLEncoder.encode(message) + AppConfig.getCommonParams(activity);
      // Only the StatusInfo node of the response is read; LoadResult turns it into the success
      // flag and message used below.
      final LoadResult loadResult = new LoadResult(HttpClient.request(activity, url, 0, true, false).getNode("StatusInfo"));
      // Dismissed before the branch so the dialog closes whether the server accepted the message
      // or not.
      WeShopArgueActivity.getProgressDialog(listener.activity).dismiss();
      if (!loadResult.success) {
        // Toasts need the UI thread; this task runs on a worker thread.
        listener.activity.runOnUiThread(new Runnable() {
          public void run() {
            Toast.makeText(listener.activity, loadResult.message, Toast.LENGTH_SHORT).show();
          }
        });
        return;
      }
      // 60235 is the same result code PayResultHandler passes back for a 60235 request.
      listener.activity.setResult(60235);
      listener.activity.finish();
      return;
    } catch (Exception e) {
      e.printStackTrace();
      WeShopArgueActivity.getProgressDialog(listener.activity).dismiss();
      listener.activity.runOnUiThread(new Runnable() {
        public void run() {
          Toast.makeText(listener.activity, R.string.time_out, Toast.LENGTH_SHORT).show();
        }
      });
    }
  }
}
