package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * The HTML mode's Home button: asks whether to leave the app.
 */
final class HomeButtonClickListener implements View.OnClickListener {
	final HtmlModeInitTask owner;

	HomeButtonClickListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		new AlertDialog.Builder(owner.owner.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165375)
				.setPositiveButton(2131165221, new HtmlModeExitListener(this)).setNegativeButton(2131165222, null).show();
	}
}
