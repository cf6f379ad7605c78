/*
 * Shows a dialog titled with the name of the order's second action, asking for confirmation. OK
 * hands over to a MyOrderDialogConfirmListener given this listener. Cancel goes to a
 * MyOrderDismissListener given the adapter's order view.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3641196.R;

/**
 * An order row's second button: asks to confirm the order's second action before it runs.
 */
public final class MyOrderSecondButtonListener implements View.OnClickListener {
	final MyOrderAdapter adapter;
	final MyOrderGroup order;

	public MyOrderSecondButtonListener(MyOrderAdapter adapter, MyOrderGroup order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public final void onClick(View view) {
		// get(1) requires the order to carry at least two actions.
		new AlertDialog.Builder(adapter.activity).setTitle(((ActionItem) order.actions.get(1)).name)
				.setMessage(R.string.order_action_confirm)
				.setPositiveButton(R.string.ok, new MyOrderDialogConfirmListener(this))
				.setNegativeButton(R.string.cancel, new MyOrderDismissListener(adapter.orderView)).show();
	}
}
