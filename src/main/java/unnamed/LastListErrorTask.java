/*
 * Posted to the handler by LastListLoadTask when loading throws; it passes the exception's message
 * and the view's activity to onLoadFailed.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopMessageLastListView;

final class LastListErrorTask implements Runnable {

	private LastListLoadTask parent;
	private Exception error;
	
	LastListErrorTask(LastListLoadTask parent, Exception error) {
		this.parent = parent;
		this.error = error;
	}
	
	@Override
	public final void run() {
		WeShopMessageLastListView.onLoadFailed(this.parent.view, WeShopMessageLastListView.getActivity(this.parent.view), this.error.getMessage());
	}
}
