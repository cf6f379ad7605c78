/*
 * Saves the receiver built by ReceiverSaveClickListener on a worker thread, choosing the request
 * by isModifyMode. A new receiver is sent as query parameters to the WsReceiverAdd page, and the
 * reply is parsed as a ReceiverUpdateResult. An existing receiver goes through
 * ApiClient.updateReceiver instead. On success the activity is given the ReceiverInfo with result
 * code 10003 for an add or 10001 for an update, and then finishes. On failure an error runnable is
 * posted to the UI handler. The progress dialog is dismissed on every path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class ReceiverSaveTask implements Runnable {
  final ReceiverSaveClickListener clickListener;

  ReceiverSaveTask(ReceiverSaveClickListener clickListener) {
    super();
    this.clickListener = clickListener;
  }

  @Override
  public final void run() {
    try {
      // A new address is posted to the server; an existing one is updated
      if (!WeShopReceiverAddressAddView.isModifyMode(this.clickListener.addressAddView)) {
        BaseActivity activity = WeShopReceiverAddressAddView.getBaseActivity(this.clickListener.addressAddView);
        ReceiverInfo data = WeShopReceiverAddressAddView.getReceiverInfo(this.clickListener.addressAddView);
        // Post code, address, name and mobile are URL-encoded with the platform default charset,
        // while the ids, area code, phone, phone extension and IsDefault are appended as they are.
        // Example: postCode 100000 and address A B give postCode=100000 and address=A+B.
        String url =
            new StringBuilder(AppConfig.getServerUrl(activity, "")).append(
                "/weshop/user/WsReceiverAdd.").append(AppConfig.pageExtension).append("?Province=").append(
                data.provinceId).append("&City=").append(data.cityId).append("&District=").append(
                data.districtId).append("&postCode=").append(URLEncoder.encode(data.postCode)).append("&address=").append(
                URLEncoder.encode(data.address)).append("&receiverName=").append(URLEncoder.encode(
                data.name)).append("&mobileNumber=").append(URLEncoder.encode(data.mobile)).append("&areaCode=").append(
                data.areaCode).append("&phoneNumber=").append(data.phone).append("&phoneExt=").append(
                data.phoneExt).append("&IsDefault=").append(data.isDefault).append(
                AppConfig.getCommonParams(activity)).toString();
        ReceiverUpdateResult result =
            new ReceiverUpdateResult(HttpClient.request(activity, url, 0, true, false));
        if (result.status.success) {
          Intent successIntent = new Intent();
          // The server's new receiver id is written back before the ReceiverInfo goes into the
          // result, so the caller receives the saved id.
          WeShopReceiverAddressAddView.getReceiverInfo(this.clickListener.addressAddView).id = result.receiverId;
          successIntent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.clickListener.addressAddView));
          WeShopReceiverAddressAddView.getBaseActivity(this.clickListener.addressAddView).setResult(10003,
              successIntent);
          WeShopReceiverAddressAddView.getBaseActivity(this.clickListener.addressAddView).finish();
        } else {
          WeShopReceiverAddressAddView.getUiHandler(this.clickListener.addressAddView).post(new SaveErrorRunnable(this, result));
        }
      } else {
        BaseActivity activity = WeShopReceiverAddressAddView.getBaseActivity(this.clickListener.addressAddView);
        ReceiverInfo info = WeShopReceiverAddressAddView.getReceiverInfo(this.clickListener.addressAddView);
        // Unlike the add path, this path does not change the receiver's id before returning it.
        LoadResult loadResult = ApiClient.updateReceiver(activity, info);
        if (loadResult.success) {
          Intent successIntent = new Intent();
          successIntent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.clickListener.addressAddView));
          WeShopReceiverAddressAddView.getBaseActivity(this.clickListener.addressAddView).setResult(
              10001, successIntent);
          WeShopReceiverAddressAddView.getBaseActivity(this.clickListener.addressAddView).finish();
        } else {
          WeShopReceiverAddressAddView.getUiHandler(this.clickListener.addressAddView).post(new SaveFailRunnable(this, loadResult));
        }
      }

      this.clickListener.addressAddView.progressDialog.dismiss();
    } catch(Exception e) {
      this.clickListener.addressAddView.progressDialog.dismiss();
      e.printStackTrace();
    }
  }
}
