/*
 * Both constructors reduce their item to a context and a numeric user id; onClick puts the id into
 * an ActionItem's hpUid parameter and passes it to NavigationHelper.open.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Opens the personal page (200009) of the person whose avatar was tapped.
 */
final class AvatarClickListener implements View.OnClickListener {
	private Context context;
	private long userId;

	AvatarClickListener(HistoryAdapter adapter, MessageItem item) {
		this.context = adapter.activity;
		this.userId = item.userId;
	}

	AvatarClickListener(DetailPageUpdater updater, WeiboDetailItem item) {
		this.context = updater.activity;
		// parseLong throws if uid isn't a decimal long.
		this.userId = Long.parseLong(item.user.uid);
	}

	@Override
	public final void onClick(View v) {
		ActionItem page = new ActionItem();
		page.actionType = 200009;
		page.actionParam = "&hpUid=" + userId;
		NavigationHelper.open(context, page, null);
	}
}
