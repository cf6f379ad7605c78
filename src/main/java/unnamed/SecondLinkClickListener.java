/*
 * Reads the updater's data at click time, so the link followed is whatever secondLink the updater
 * holds then.
 */
package unnamed;

import android.view.View;

/**
 * Opens the post page's second link action.
 */
final class SecondLinkClickListener implements View.OnClickListener {
	private DetailPageUpdater updater;

	SecondLinkClickListener(DetailPageUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final void onClick(View v) {
		NavigationHelper.open(updater.activity, updater.data.secondLink, null);
	}
}
