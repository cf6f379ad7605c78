/*
 * If tab two is not current, a click shows the progress dialog and posts TabTwoLoadTask to the
 * page's handler 500 ms later. That task swaps the list, dismisses the dialog and sets the current
 * tab to 2.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeiboDetailPageView;

final class TabTwoClickListener implements View.OnClickListener {
	final DetailPageUpdater owner;
	
	TabTwoClickListener(DetailPageUpdater updater) {
		this.owner = updater;
	}

	public final void onClick(View v) {
		if (WeiboDetailPageView.getCurrentTab(owner.pageView) != 2) {
			WeiboDetailPageView.getProgressDialog(owner.pageView).show();
			WeiboDetailPageView.getHandler(owner.pageView).postDelayed(new TabTwoLoadTask(this), 500L);
		}
	}
}
