/*
 * Builds an action of type 251 titled with the check-out text and hands it to NavigationHelper,
 * which opens it from the activity stored at construction.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;

/**
 * The cart's check-out button: opens the cart's checkout page (type 251).
 */
public final class CartCheckoutClickListener implements View.OnClickListener {
	private BaseActivity activity;

	public CartCheckoutClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = 251;
		// The title is read through the clicked view's context, so it follows the app's current
		// language resources.
		item.name = v.getContext().getString(R.string.check_out);
		item.keepHistory = true;
		NavigationHelper.open(activity, item, null);
	}
}
