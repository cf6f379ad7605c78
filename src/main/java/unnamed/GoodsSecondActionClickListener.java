package unnamed;

import android.view.View;

/**
 * A goods row's second action button in an order's detail: runs that action of the goods.
 */
public final class GoodsSecondActionClickListener implements View.OnClickListener {
	private final ShopOrderAdapter adapter;
	private final OrderGoods goods;

	public GoodsSecondActionClickListener(ShopOrderAdapter adapter, OrderGoods goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public final void onClick(View view) {
		NavigationHelper.open(adapter.activity, (ActionItem) goods.actions.get(1), null);
	}
}
