package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Opens the person page of a comment's writer, from their name.
 */
final class ItemNameClickListener implements View.OnClickListener {
	private Context context;
	private WeiboDetailItem item;

	ItemNameClickListener(CommentAdapter2 adapter, WeiboDetailItem item) {
		this.context = adapter.activity;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		NavigationHelper.open(context, item.user.action, null);
	}
}
