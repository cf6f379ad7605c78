package unnamed;

import android.content.DialogInterface;

/**
 * The button of the address list's load-failure dialog: loads the list again.
 */
final class RetryListener implements DialogInterface.OnClickListener {
	private AddressLoadTask task;

	RetryListener(AddressLoadTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.task.run();
	}
}
