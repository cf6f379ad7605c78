package unnamed;

import cn.zhui.client3641196.view.WeShopDetailPageView;

/**
 * Posts a comment on the detail page's item; while the text still begins with the "@name:" the
 * reply button put there, it answers that comment. The result goes to the page's handler.
 */
final class DetailCommentSendTask implements Runnable {
	final DetailCommentSendListener owner;
	private String content;

	DetailCommentSendTask(DetailCommentSendListener owner, String content) {
		this.owner = owner;
		this.content = content;
	}

	public final void run() {
		try {
			WeShopDetailPageView page = owner.pageView;
			String prefix = WeShopDetailPageView.getReplyPrefix(page);
			boolean reply = prefix != null && content.startsWith(prefix);
			CommentSendResult result = ApiClient.sendComment(WeShopDetailPageView.getActivity(page), WeShopDetailPageView.getItemId(page), content,
					reply ? WeShopDetailPageView.getReplyParentId(page) : 0L, reply ? WeShopDetailPageView.getReplyCommentId(page) : 0L, 0L, "", "");
			if (result.status.success) {
				WeShopDetailPageView.getHandler(page).post(new ShopCommentAddRunnable(this, result));
			} else {
				WeShopDetailPageView.getHandler(page).post(new DetailCommentSendFailureTask(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
