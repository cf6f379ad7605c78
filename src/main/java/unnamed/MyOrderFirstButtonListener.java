package unnamed;

import android.view.View;

/**
 * An order row's first button: runs the order's first action.
 */
public final class MyOrderFirstButtonListener implements View.OnClickListener {
	final MyOrderAdapter adapter;
	final MyOrderGroup order;

	public MyOrderFirstButtonListener(MyOrderAdapter adapter, MyOrderGroup order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public final void onClick(View view) {
		NavigationHelper.open(adapter.activity, (ActionItem) order.actions.get(0), null);
	}
}
