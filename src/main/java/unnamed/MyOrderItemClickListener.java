package unnamed;

import android.view.View;

/**
 * A tap on an order row: shows the order's detail.
 */
public final class MyOrderItemClickListener implements View.OnClickListener {
	private final MyOrderAdapter adapter;
	private final MyOrderGroup order;

	public MyOrderItemClickListener(MyOrderAdapter adapter, MyOrderGroup order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public final void onClick(View view) {
		adapter.orderView.showOrder(new OrderInfo("OID=" + order.id));
	}
}
