package unnamed;

import android.view.View;

import cn.zhui.client3641196.OptionListActivity;

/**
 * The options menu's update row: asks the server for the latest release behind the progress
 * dialog.
 */
final class OptionMenuClickListener3 implements View.OnClickListener {
	final OptionListAdapter owner;

	OptionMenuClickListener3(OptionListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		OptionListActivity.getProgressDialog(owner.activity).show();
		new Thread(new UpdateCheckRunnable(this)).start();
	}
}
