/*
 * Opens LocalSettingsActivity from the adapter's activity whenever the bound view is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.LocalSettingsActivity;

final class SettingsClickListener implements View.OnClickListener {

	private OptionListAdapter host;

	SettingsClickListener(OptionListAdapter host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(host.activity, LocalSettingsActivity.class);
		host.activity.startActivity(intent);
	}
}
