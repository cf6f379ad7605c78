/*
 * A ProgressDialog with the loading text that can only be built through create.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client3641196.R;

/**
 * The spinner shown while a page loads.
 */
public final class LoadingDialog extends ProgressDialog {
	private LoadingDialog(Context context) {
		super(context);
		setMessage(context.getString(R.string.loading));
		// Cancelable, so the back key can close it while the page is still loading.
		setCancelable(true);
	}

	public static LoadingDialog create(Context context) {
		return new LoadingDialog(context);
	}
}
