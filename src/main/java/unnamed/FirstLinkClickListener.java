/*
 * Opens the first link action of the post page's updater when tapped.
 */
package unnamed;

import android.view.View;

/**
 * Opens the post page's first link action.
 */
final class FirstLinkClickListener implements View.OnClickListener {
	private DetailPageUpdater updater;

	FirstLinkClickListener(DetailPageUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final void onClick(View v) {
		// The link is read at tap time, so it follows whatever data the updater holds then.
		NavigationHelper.open(updater.activity, updater.data.firstLink, null);
	}
}
