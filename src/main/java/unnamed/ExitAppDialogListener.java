/*
 * Positive action of the exit dialog that sets RESULT_OK on the activity reached through the
 * listener chain, shuts the application down, and then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3641196.MyApplication;

final class ExitAppDialogListener implements DialogInterface.OnClickListener {
	private FloatingButtonClickListener owner;

	ExitAppDialogListener(FloatingButtonClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.owner.owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.shutdown();
		System.exit(0);
	}
}
