package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3641196.MyApplication;

final class ExitAppDialogListener implements DialogInterface.OnClickListener {
	private RefreshButtonClickListener owner;

	ExitAppDialogListener(RefreshButtonClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		owner.owner.owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.shutdown();
		System.exit(0);
	}
}
