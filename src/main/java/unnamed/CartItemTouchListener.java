package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Remembers which row's note the user touched, so that row takes the focus back when the list
 * binds its rows again.
 */
final class CartItemTouchListener implements View.OnTouchListener {
	private CartAdapter adapter;
	private int position;

	CartItemTouchListener(CartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		adapter.focusedPosition = position;
		return false;
	}
}
