/*
 * One spec group's choice; a selectedValue of -1 with selected false means nothing is chosen.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopOrderCartView;

public final class SelectedSpec {
	public int specId;
	public boolean selected = false;
	public int selectedValue = -1;

	public SelectedSpec(WeShopOrderCartView view) {
	}
}
