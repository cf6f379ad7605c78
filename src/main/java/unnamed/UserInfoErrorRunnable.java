/*
 * Shows a warning dialog holding the given message. Its confirm button is wired to a
 * ShopDialogDismissListener built from the member-centre view.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopUserInfoView;

/**
 * Shows the member centre's error message in a dialog that its button dismisses.
 */
public final class UserInfoErrorRunnable implements Runnable {
	/**
	 * run never uses the view itself; it only passes it to the button's listener.
	 */
	private WeShopUserInfoView view;
	private Activity activity;
	private String message;

	public UserInfoErrorRunnable(WeShopUserInfoView view, Activity activity, String message) {
		this.view = view;
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(activity).setTitle(R.string.common_warning).setMessage(message)
				.setPositiveButton(R.string.Confirm, new ShopDialogDismissListener(view)).show();
	}
}
