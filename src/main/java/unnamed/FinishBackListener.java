package unnamed;

import android.view.KeyEvent;

import cn.zhui.client3641196.view.WeShopFinishView;

/**
 * On the back key, sets the activity result to 1. Other keys are ignored.
 */
public final class FinishBackListener implements KeyDownListener {

	public FinishBackListener(WeShopFinishView view) {
		this.activity = view;
	}

	private WeShopFinishView activity;

	@Override
	public final void onKeyDown(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
        	WeShopFinishView.getActivity(activity).setResult(1);
		}

	}
}
