/*
 * On a tap, opens the writer's action through NavigationHelper, using the updater's activity as
 * context and no inner item.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Opens the person page of the post's writer.
 */
final class NameClickListener implements View.OnClickListener {
	private Context context;
	private WeiboDetailItem item;

	NameClickListener(DetailPageUpdater updater, WeiboDetailItem item) {
		this.context = updater.activity;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		NavigationHelper.open(context, item.user.action, null);
	}
}
