/*
 * Key handler that sets result code 1 on the finish view's activity when the back key is pressed
 * and ignores every other key.
 */
package unnamed;

import android.view.KeyEvent;

import cn.zhui.client3641196.view.WeShopFinishView;

public final class FinishBackListener implements KeyDownListener {

	public FinishBackListener(WeShopFinishView view) {
		this.view = view;
	}

	private WeShopFinishView view;

	@Override
	public final void onKeyDown(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
        	WeShopFinishView.getActivity(view).setResult(1);
		}

	}
}
