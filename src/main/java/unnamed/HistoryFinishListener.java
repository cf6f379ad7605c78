/*
 * Sets the owning activity's result to code 60235, which LastListActivityResultListener treats as
 * a signal to reload the conversation list.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopMessageHistroyListView;

public final class HistoryFinishListener implements ResultCallback {

	private WeShopMessageHistroyListView view;
	
	public HistoryFinishListener(WeShopMessageHistroyListView view) {
		this.view = view;
	}
	
	@Override
	public final void finishWithResult() {
		WeShopMessageHistroyListView.getActivity(this.view).setResult(60235);
	}

}
