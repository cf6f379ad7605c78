/*
 * Key handler for the message history view that sets result code 60235 on the view's activity when
 * the back key is pressed; other keys change nothing.
 */
package unnamed;

import android.view.KeyEvent;

import cn.zhui.client3641196.view.WeShopMessageHistroyListView;

public final class HistoryBackListener implements KeyDownListener {
	public HistoryBackListener(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	private WeShopMessageHistroyListView view;

	@Override
	public final void onKeyDown(int keyCode) {
		// return when back press
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	WeShopMessageHistroyListView.getActivity(view).setResult(60235);
        }
	}
}
