package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Opens the person page of a comment's writer, from their avatar.
 */
final class ItemAvatarClickListener implements View.OnClickListener {
	private Context context;
	private WeiboDetailItem item;

	ItemAvatarClickListener(CommentAdapter2 adapter, WeiboDetailItem item) {
		this.context = adapter.activity;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		NavigationHelper.open(context, item.user.action, null);
	}
}
