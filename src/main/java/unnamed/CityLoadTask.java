/*
 * Runs on the worker thread started by AddressAddCityClickListener. It fetches the city list and,
 * when the request succeeds and the response has a list, opens a BaseActivity for result with the
 * list at level 0. A failed request or a response without a list is reported through a runnable
 * posted to the view's UI handler. The progress dialog shown by the click listener is dismissed on
 * every path, including an exception.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.view.WeShopReceiverAddressAddView;

final class CityLoadTask implements Runnable {
    final AddressAddCityClickListener clickListener;

    CityLoadTask(AddressAddCityClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        try {
            CityListResponse cityInfo = ApiClient.getCityList(
                WeShopReceiverAddressAddView.getBaseActivity(this.clickListener.addressAddView), 1);
            // status.success is checked before hasCityList, so a failed request shows the server
            // message whatever list it carries.
            if (cityInfo.status.success) {
                if (cityInfo.hasCityList) {
                    Intent addressIntent =
                        new Intent(WeShopReceiverAddressAddView.getBaseActivity(this.clickListener.addressAddView),
                            BaseActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cityListInfo", cityInfo);
                    bundle.putInt("level", 0);
                    addressIntent.putExtras(bundle);
                    ActionItem actionItem = new ActionItem();
                    actionItem.actionType = 200005;
                    addressIntent.putExtra("ActionItem", actionItem);
                    // Request code 60234 is the one ReceiverCityResultListener checks when the
                    // chosen cities come back.
                    WeShopReceiverAddressAddView.getBaseActivity(this.clickListener.addressAddView).startActivityForResult(
                        addressIntent, 60234);
                } else {
                    WeShopReceiverAddressAddView.getUiHandler(this.clickListener.addressAddView).post(new NoCityRunnable(this));
                }
            } else {
                WeShopReceiverAddressAddView.getUiHandler(this.clickListener.addressAddView).post(new CityListPostRunnable(this, cityInfo));
            }

            this.clickListener.addressAddView.progressDialog.dismiss();
        } catch(Exception e) {
            this.clickListener.addressAddView.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
