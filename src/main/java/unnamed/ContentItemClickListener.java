/*
 * Sends a tapped row on: a FeedItem or ForumItem row opens its own action, and any other row, such
 * as the failure row, calls the retry callback given at construction.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3641196.BaseActivity;

/**
 * Opens the action of the content row tapped; tapping the failure row tries the load again.
 */
public final class ContentItemClickListener implements AdapterView.OnItemClickListener {
	private BaseActivity activity;
	private LoadCallback retry;

	public ContentItemClickListener(BaseActivity activity, LoadCallback retry) {
		this.activity = activity;
		this.retry = retry;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (item instanceof FeedItem) {
			NavigationHelper.open(activity, ((FeedItem) item).action, null);
		} else if (item instanceof ForumItem) {
			NavigationHelper.open(activity, ((ForumItem) item).action, null);
		} else {
			// Reached for every row that is not a feed or forum item, including a null item.
			retry.onLoad();
		}
	}
}
