/*
 * Starts a PayTask for the activity's actionItem when a PaylistActivity row is tapped. Type 1 runs
 * only after PayPluginChecker passes; type 2 first shows a loading dialog stored on the activity.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client3641196.PaylistActivity;
import cn.zhui.client3641196.R;

final class PaylistItemClickListener implements View.OnClickListener {
	final PaylistAdapter owner;

	PaylistItemClickListener(PaylistAdapter adapter, int position) {
		this.owner = adapter;
		this.position = position;
	}

	private int position;

	@Override
	public final void onClick(View v) {
		// Types other than 1 and 2 match no case, so tapping them does nothing.
		switch (((PaylistItem) owner.items.get(position)).type) {

		case 1:

			PayPluginChecker checker = new PayPluginChecker(owner.activity);

			if (checker.check()) {

				new PayTask(owner.activity,
						owner.activity.actionItem, owner.context,
						((PaylistItem) owner.items.get(position)).type)
						.execute();
			}
			break;
		case 2:
			PaylistActivity.setProgressDialog(owner.activity, ProgressDialog.show(owner.activity, "",
					owner.activity.getString(R.string.str_loading)));
			new PayTask(owner.activity,
					owner.activity.actionItem, owner.context,
					((PaylistItem) owner.items.get(position)).type)
					.execute();
			break;
		}

	}
}
