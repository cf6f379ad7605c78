/*
 * When clicked, shows the detail page's progress dialog, then runs the page's load-more task on a
 * new background thread; the page comes from the adapter's pageView.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeiboDetailPageView;

final class CommentLoadMoreClickListener implements View.OnClickListener {
	private CommentAdapter2 adapter;
	
	CommentLoadMoreClickListener(CommentAdapter2 adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		WeiboDetailPageView.getProgressDialog(adapter.pageView).show();
		new Thread(WeiboDetailPageView.getLoadMoreTask(adapter.pageView)).start();
	}
}
