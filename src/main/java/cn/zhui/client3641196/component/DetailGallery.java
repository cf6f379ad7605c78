package cn.zhui.client3641196.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

import unnamed.GalleryMoveRunnable;

/**
 * The item detail's picture gallery, which its auto-scroll moves a picture on or back. The moves
 * are posted to the UI thread, so they may be asked for from another thread.
 */
public class DetailGallery extends Gallery {
	public DetailGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showNext() {
		post(new GalleryMoveRunnable(this, 1));
	}

	public void showPrevious() {
		post(new GalleryMoveRunnable(this, -1));
	}
}
