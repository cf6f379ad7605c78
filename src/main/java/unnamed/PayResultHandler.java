/*
 * Handles payment result messages for the pay activity; only what 1 is acted on. For that message,
 * obj is read as the raw result string and its resultStatus value is cut out. If
 * PayResultParser.verify with the pay response's public key returns 1, an alert is shown and
 * nothing else happens. Otherwise a {9000} status leaves for BaseActivity with buyok true, and any
 * other status shows an alert whose text is looked up from the status.
 */
package unnamed;

import cn.zhui.client3641196.R;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.WeShopPayActivity;

public final class PayResultHandler extends Handler {
  private WeShopPayActivity activity;

  public PayResultHandler(WeShopPayActivity paramWeShopPayActivity) {
    super();
    this.activity = paramWeShopPayActivity;
  }

  public final void handleMessage(Message paramMessage) {
    try {
      // obj is cast before the switch, so a non-String obj throws into the outer catch for any
      // what.
      String str1 = (String) paramMessage.obj;
      switch (paramMessage.what) {
      case 1:
        this.activity.dismissProgressDialog();
        try {
          int i = str1.indexOf("resultStatus=");
          int j = "resultStatus=".length() + i;
          // For a result containing resultStatus={9000}, j points just past the '=' and str2 runs
          // to the first following '}', giving {9000} with its braces kept; if no '}' follows,
          // substring throws into the inner catch.
          String str2 = str1.substring(j, str1.indexOf("}", j) + 1);
          // Verification runs before the status check, so a result of 1 shows the alert even for a
          // {9000} status.
          if (new PayResultParser(str1).verify(WeShopPayActivity.getPayResponse(this.activity).publicKey) == 1) {
            ApiClient.showAlert(this.activity, this.activity.getString(2131165224), this.activity.getResources().getString(2131165416), android.R.drawable.ic_dialog_alert);
            break;
          }
          if (str2.equals("{9000}")) {
            // The request code the pay screen was opened with picks the result: 60235 is passed
            // back, any other code becomes 1.
            if (WeShopPayActivity.getRequestCode(this.activity) != 60235) {
              this.activity.setResult(1);
            } else {
              this.activity.setResult(60235);
            }

            this.activity.finish();
            Intent localIntent = new Intent(this.activity.getBaseContext(), BaseActivity.class);
            ActionItem localActionItem = new ActionItem();
            localActionItem.actionType = 200003;
            localIntent.putExtra("buyok", true);
            localIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.activity));
            localIntent.putExtra("ActionItem", localActionItem);
            this.activity.startActivityForResult(localIntent, 60234);
            break;
          }
          String str3 = this.activity.getString(2131165224);
          // The braces are stripped to form a resource name, so {N} looks up the string
          // alpay_error_N; a missing name gives id 0, getString then throws, and the inner catch
          // shows the raw result instead.
          int k = this.activity.getResources().getIdentifier("alpay_error_" + str2.substring(1, str2.length() - 1), "string", this.activity.getPackageName());
          ApiClient.showAlert(this.activity, str3, this.activity.getString(k), 2130837752);
          break;
        } catch (Exception localException) {
          localException.printStackTrace();
          ApiClient.showAlert(this.activity, this.activity.getString(2131165224), str1, 2130837752);
          break;
        }
      default:
        break;
      }
      // Reached after every what, since each path in case 1 ends with break.
      super.handleMessage(paramMessage);
    } catch (Exception localException2) {
      localException2.printStackTrace();
    }
  }
}
