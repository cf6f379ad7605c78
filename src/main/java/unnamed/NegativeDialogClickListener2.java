package unnamed;

import android.content.DialogInterface;

/**
 * The login-or-register prompt's cancel button: closes the dialog.
 */
final class NegativeDialogClickListener2 implements DialogInterface.OnClickListener {

	NegativeDialogClickListener2(LogoutClickListener2 listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
