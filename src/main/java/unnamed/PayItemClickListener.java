/*
 * Handles a tap on a WeShopPayActivity pay row according to the row's PayItem type. Each handled
 * type starts a PayTask2 with the activity's order ids, order id and that type. Types 2 to 5 first
 * show a loading ProgressDialog stored on the activity, which PayTask2 dismisses later. Type 1
 * shows no dialog and runs only if the plugin check passes.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.WeShopPayActivity;

final class PayItemClickListener implements View.OnClickListener {
	final PayItemAdapter owner;

	PayItemClickListener(PayItemAdapter adapter, int position) {
		this.owner = adapter;
		this.position = position;
	}

	private int position;

	@Override
	public final void onClick(View v) {
		// A type outside 1 to 5 matches no case, so the tap does nothing.
		switch (((PayItem) owner.items.get(position)).type) {

		case 1:

			PayPluginChecker checker = new PayPluginChecker(owner.activity);

			// When check() returns false, nothing more happens in this method.
			if (checker.check()) {

				// The type is passed on, so PayTask2 sends it as PayType and branches on it in
				// onPostExecute.
				new PayTask2(this.owner.activity, WeShopPayActivity
						.getOrderIds(owner.activity), WeShopPayActivity
						.getOrderId(owner.activity), owner.context,
						((PayItem) owner.items.get(position)).type)
						.execute();
			}
			break;
		case 2:
			WeShopPayActivity.setProgressDialog(owner.activity, ProgressDialog.show(owner.activity, "",
					owner.activity.getString(R.string.str_loading)));
			new PayTask2(this.owner.activity, WeShopPayActivity
					.getOrderIds(owner.activity), WeShopPayActivity
					.getOrderId(owner.activity), owner.context,
					((PayItem) owner.items.get(position)).type)
					.execute();
			break;
		case 3:
			WeShopPayActivity.setProgressDialog(owner.activity, ProgressDialog.show(owner.activity, "",
					owner.activity.getString(R.string.str_loading1)));
			new PayTask2(this.owner.activity, WeShopPayActivity
					.getOrderIds(owner.activity), WeShopPayActivity
					.getOrderId(owner.activity), owner.context,
					((PayItem) owner.items.get(position)).type)
					.execute();
			break;
		case 4:
			WeShopPayActivity.setProgressDialog(owner.activity, ProgressDialog.show(owner.activity, "",
					owner.activity.getString(R.string.str_loading1)));
			new PayTask2(this.owner.activity, WeShopPayActivity
					.getOrderIds(owner.activity), WeShopPayActivity
					.getOrderId(owner.activity), owner.context,
					((PayItem) owner.items.get(position)).type)
					.execute();
			break;
		case 5:
			// Type 5 rechecks the plugin install and stores the result on the activity. It then
			// either shows the dialog and pays, or calls promptInstallPlugin.
			WeShopPayActivity.setPluginInstalled(owner.activity, WeShopPayActivity.checkPluginInstalled(owner.activity, owner.activity,
					owner.activity.getString(R.string.loaddingPlugin)));
			if (WeShopPayActivity.isPluginInstalled(owner.activity)) {
				WeShopPayActivity.setProgressDialog(owner.activity, ProgressDialog.show(owner.activity, "",
						owner.activity.getString(R.string.str_loading)));
				new PayTask2(this.owner.activity, WeShopPayActivity
						.getOrderIds(owner.activity), WeShopPayActivity
						.getOrderId(owner.activity), owner.context,
						((PayItem) owner.items.get(position)).type)
						.execute();
			} else {
				owner.activity.promptInstallPlugin();
			}
		}

	}
}
