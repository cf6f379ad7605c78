/*
 * Receives each touch's MotionEvent so implementers can react to it.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchCallback {
	void onTouch(MotionEvent event);
}
