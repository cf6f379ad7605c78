/*
 * Confirm handler that sets result code 1 on the finish view's activity, the same code the back
 * key sets.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopFinishView;

public final class FinishListener implements ConfirmListener {

	public FinishListener(WeShopFinishView view) {
		this.view = view;
	}

	private WeShopFinishView view;

	@Override
	public final void onConfirm() {
		WeShopFinishView.getActivity(view).setResult(1);
	}
}
