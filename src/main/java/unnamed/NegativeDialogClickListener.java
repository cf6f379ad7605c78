package unnamed;

import android.content.DialogInterface;

/**
 * The logout confirmation's cancel button: closes the dialog and keeps the login.
 */
final class NegativeDialogClickListener implements DialogInterface.OnClickListener {

	NegativeDialogClickListener(LogoutClickListener2 listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
