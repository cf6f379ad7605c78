/*
 * Handles a tap on the address-add view's city field by showing the view's progress dialog and
 * running CityLoadTask on a new thread, which dismisses the dialog when it ends.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopReceiverAddressAddView;

public final class AddressAddCityClickListener implements View.OnClickListener {
	final WeShopReceiverAddressAddView addressAddView;

	public AddressAddCityClickListener(WeShopReceiverAddressAddView addressAddView) {
        super();
        this.addressAddView = addressAddView;
    }

    @Override
	public final void onClick(View view) {
		this.addressAddView.progressDialog.show();
		new Thread(new CityLoadTask(this)).start();
	}
}
