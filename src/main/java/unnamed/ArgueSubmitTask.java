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
      String str1 = WeShopArgueActivity.getOrder(listener.activity).queryString;
      String str2 = WeShopArgueActivity.getMessageInput(listener.activity).getText().toString();
      String str3 = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderArgue." + AppConfig.pageExtension + "?" + str1 + "&msg=" + URLEncoder.encode(str2) + AppConfig.getCommonParams(activity);
      final LoadResult loadResult = new LoadResult(HttpClient.request(activity, str3, 0, true, false).getNode("StatusInfo"));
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
      listener.activity.setResult(60235);
      listener.activity.finish();
      return;
    } catch (Exception localException) {
      localException.printStackTrace();
      WeShopArgueActivity.getProgressDialog(listener.activity).dismiss();
      listener.activity.runOnUiThread(new Runnable() {
        public void run() {
          Toast.makeText(listener.activity, R.string.time_out, Toast.LENGTH_SHORT).show();
        }
      });
    }
  }
}
