/*
 * Click handler that marks the detail result's second action as disabled and then opens that same
 * action. The result must therefore hold at least two actions.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopOrderDetailPage;

public final class OrderDetailSelectListener implements View.OnClickListener {
		private WeShopOrderDetailPage page;

		public OrderDetailSelectListener(WeShopOrderDetailPage page) {
			this.page = page;
		}

		@Override
		public final void onClick(View view) {
			((ActionItem) WeShopOrderDetailPage.getDetailResult(this.page).actions.get(1)).enabled = false;
			NavigationHelper.open(WeShopOrderDetailPage.getActivity(this.page), (ActionItem) WeShopOrderDetailPage.getDetailResult(this.page).actions.get(1), null);
		}
	}
