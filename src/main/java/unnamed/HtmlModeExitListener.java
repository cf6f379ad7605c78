/*
 * Exit handler reached from the home button. It marks the HTML mode activity's result as
 * RESULT_OK, calls the application's shutdown, and terminates the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3641196.MyApplication;

final class HtmlModeExitListener implements DialogInterface.OnClickListener {
	private HomeButtonClickListener owner;

	HtmlModeExitListener(HomeButtonClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.owner.owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.shutdown();
		System.exit(0);
	}
}
