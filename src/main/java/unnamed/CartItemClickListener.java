/*
 * Click handler for a group's discount box. It passes the group's id, its info list from
 * itemInfoMap and its cart item list from cartItemMap to WeShopOrderCartView.selectPromotion on
 * the adapter's view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

final class CartItemClickListener implements View.OnClickListener {
	private CartAdapter adapter;
	private CartGroup group;

	CartItemClickListener(CartAdapter adapter, CartGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	@Override
	public final void onClick(View view) {
		WeShopOrderCartView.selectPromotion(this.adapter.view, group.groupId, (List) this.adapter.view.itemInfoMap.get(group.groupId),
				(ArrayList) this.adapter.view.cartItemMap.get(group.groupId));
	}
}
