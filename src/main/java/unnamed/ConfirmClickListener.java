package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A page's back button: tells its ConfirmListener, then closes the page.
 */
public final class ConfirmClickListener implements View.OnClickListener {
	private Activity activity;
	private ConfirmListener listener;

	public ConfirmClickListener(Activity activity, ConfirmListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public final void onClick(View v) {
		listener.onConfirm();
		activity.finish();
	}
}
