/*
 * Pairs the left and right products of one shop home row.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopShopHomeView;

public final class ShopHomeItem {
	public ShopItem first;
	public ShopItem second;

	public ShopHomeItem(WeShopShopHomeView view) {
	}
}
