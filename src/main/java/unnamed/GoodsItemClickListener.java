package unnamed;

import android.view.View;

/**
 * A tap on a goods row in an order's detail: opens the goods' item.
 */
public final class GoodsItemClickListener implements View.OnClickListener {
	private final ShopOrderAdapter adapter;
	private final OrderGoods goods;

	public GoodsItemClickListener(ShopOrderAdapter adapter, OrderGoods goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public final void onClick(View view) {
		NavigationHelper.open(adapter.activity, goods.action, null);
	}
}
