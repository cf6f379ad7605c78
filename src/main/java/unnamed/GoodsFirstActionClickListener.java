package unnamed;

import android.view.View;

/**
 * A goods row's first action button in an order's detail: runs that action of the goods.
 */
public final class GoodsFirstActionClickListener implements View.OnClickListener {
	private final ShopOrderAdapter adapter;
	private final OrderGoods goods;

	public GoodsFirstActionClickListener(ShopOrderAdapter adapter, OrderGoods goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public final void onClick(View view) {
		NavigationHelper.open(adapter.activity, (ActionItem) goods.actions.get(0), null);
	}
}
