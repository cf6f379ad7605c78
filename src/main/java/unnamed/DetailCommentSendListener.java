package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopDetailPageView;

/**
 * The detail page's send button: posts the reply box's text off the UI thread.
 */
public final class DetailCommentSendListener implements View.OnClickListener {
	final WeShopDetailPageView pageView;

	public DetailCommentSendListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	public final void onClick(View v) {
		new Thread(new DetailCommentSendTask(this, WeShopDetailPageView.getReplyInput(pageView).getText().toString())).start();
	}
}
