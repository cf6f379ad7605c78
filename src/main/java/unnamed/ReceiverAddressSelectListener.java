/*
 * Returns the tapped address to the screen that opened the address list: it sets result code 10002
 * with a ReceiverInfo extra, then finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverAddressSelectListener implements View.OnClickListener {
	private ReceiverAddressAdapter adapter;
	private int position;

	ReceiverAddressSelectListener(ReceiverAddressAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.addressView).show();
		Intent intent = new Intent();
		intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressData(this.adapter.addressView).items.get(position));
		// The result is set before finish so that the caller receives it.
		this.adapter.activity.setResult(10002, intent);
		this.adapter.activity.finish();
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.addressView).dismiss();
	}
}
