/*
 * Opens the edit screen for one address by starting BaseActivity for a result, passing the tapped
 * ReceiverInfo and an ActionItem of type 200004 under request code 60234. The progress dialog is
 * shown before the start call and dismissed after it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverAddressEditListener implements View.OnClickListener {
	private ReceiverAddressAdapter adapter;
	private int position;

	ReceiverAddressEditListener(ReceiverAddressAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.addressView).show();
		Intent intent = new Intent(this.adapter.activity, BaseActivity.class);
		// The item is looked up when the button is clicked, so it follows the current address
		// data; the cast lets it travel as a Serializable extra.
		intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressData(this.adapter.addressView).items.get(position));
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200004;
		intent.putExtra("ActionItem", actionItem);
		this.adapter.activity.startActivityForResult(intent, 60234);
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.addressView).dismiss();
	}
}
