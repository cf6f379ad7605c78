/*
 * Submit handler for the change-password form. It keeps its owning view and both text fields, and
 * on click starts ChangePasswordTask on a new thread, which reads them back through these fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3641196.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
	final ChangePasswordView owner;
	final EditText oldText;
	final EditText newText;

	ChangePasswordClickListener(ChangePasswordView owner, ChangePasswordActivity activity, EditText oldText, EditText newText) {
		this.owner = owner;
		this.oldText = oldText;
		this.newText = newText;
	}

	@Override
	public final void onClick(View view) {
		new Thread(new ChangePasswordTask(this)).start();
	}
}
