/*
 * Keeps only the updater's activity, taken at construction, and opens the item's user action with
 * it on each tap.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Opens the person page of the reposted post's writer.
 */
final class SubNameClickListener implements View.OnClickListener {
	private Context context;
	private WeiboDetailItem item;

	SubNameClickListener(DetailPageUpdater updater, WeiboDetailItem item) {
		this.context = updater.activity;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		NavigationHelper.open(context, item.user.action, null);
	}
}
