package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask implements Runnable {
  private ArgueSubmitListener handler;

  ArgueSubmitTask(ArgueSubmitListener paramListener) {
    handler = paramListener;
  }

  public final void run() {
    try {
      WeShopArgueActivity activity = handler.activity;
      String str1 = WeShopArgueActivity.getOrder(handler.activity).queryString;
      String str2 = WeShopArgueActivity.getMessageInput(handler.activity).getText().toString();
      String str3 = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderArgue." + AppConfig.pageExtension + "?" + str1 + "&msg=" + URLEncoder.encode(str2) + AppConfig.getCommonParams(activity);
      final LoadResult loadResult = new LoadResult(HttpClient.request(activity, str3, 0, true, false).getNode("StatusInfo"));
      WeShopArgueActivity.getProgressDialog(handler.activity).dismiss();
      if (!loadResult.success) {
        // Toasts need the UI thread; this task runs on a worker thread.
        handler.activity.runOnUiThread(new Runnable() {
          public void run() {
            Toast.makeText(handler.activity, loadResult.message, Toast.LENGTH_SHORT).show();
          }
        });
        return;
      }
      handler.activity.setResult(60235);
      handler.activity.finish();
      return;
    } catch (Exception localException) {
      localException.printStackTrace();
      WeShopArgueActivity.getProgressDialog(handler.activity).dismiss();
      handler.activity.runOnUiThread(new Runnable() {
        public void run() {
          Toast.makeText(handler.activity, R.string.time_out, Toast.LENGTH_SHORT).show();
        }
      });
    }
  }
}
