package unnamed;

import android.content.DialogInterface;

/**
 * Installs the missing UnionPay plug-in when the user agrees.
 */
final class PayAlertPositiveListener implements DialogInterface.OnClickListener {
	private PayTask2 task;

	PayAlertPositiveListener(PayTask2 task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		PayCheckHelper.installPlugin(task.activity);
	}
}
