/*
 * A dialog button handler that only dismisses the dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.MyWebChromeClient;

/**
 * Closes a web page's JavaScript alert.
 */
final class AlertDismissListener implements DialogInterface.OnClickListener {
	private MyWebChromeClient owner;

	AlertDismissListener(MyWebChromeClient owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
