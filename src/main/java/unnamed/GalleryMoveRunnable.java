package unnamed;

import android.widget.Gallery;

/**
 * Moves a gallery a picture on (step 1) or back (step -1) on the UI thread; past either end it
 * stays where it is.
 */
public final class GalleryMoveRunnable implements Runnable {
	private Gallery gallery;
	private int step;

	public GalleryMoveRunnable(Gallery gallery, int step) {
		this.gallery = gallery;
		this.step = step;
	}

	public final void run() {
		int target = gallery.getSelectedItemPosition() + step;
		if (target >= 0 && target < gallery.getCount()) {
			gallery.setSelection(target, true);
		}
	}
}
