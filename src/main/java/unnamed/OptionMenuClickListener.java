/*
 * Sends a tap on the options menu's Home row back to the main activity, using the adapter's
 * activity to start it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.main;

/**
 * The options menu's Home row: back to the home page.
 */
final class OptionMenuClickListener implements View.OnClickListener {
	final OptionListAdapter owner;

	OptionMenuClickListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(owner.activity, main.class);
		// CLEAR_TOP with SINGLE_TOP reuses a running main activity and closes the screens above
		// it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		owner.activity.startActivity(intent);
	}
}
