package unnamed;

import android.view.MotionEvent;

/**
 * Follows a pull from the top of a page: offset is how far the finger has moved up since it went
 * down (negative while pulling down), counted only while the page's content is at its top.
 */
public final class PullTracker {
	public int offset;
	private float startY;

	public void track(MotionEvent event, boolean atTop) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			startY = event.getY();
			offset = 0;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			offset = atTop ? (int) (startY - event.getY()) : 0;
		}
	}
}
