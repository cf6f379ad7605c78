package unnamed;

import android.view.View;

/**
 * The right cell of a shop home row: opens its item.
 */
final class ShopHomeRightClickListener implements View.OnClickListener {
	private ShopHomeAdapter adapter;
	private ShopItem item;

	ShopHomeRightClickListener(ShopHomeAdapter adapter, ShopItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		NavigationHelper.open(adapter.activity, item.action, null);
	}
}
