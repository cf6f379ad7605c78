package unnamed;

import android.widget.BaseAdapter;

/**
 * Posted on the UI thread while a photo uploads: shows how far it has got.
 */
final class UploadProgressRunnable implements Runnable {
	private BaseAdapter adapter;
	private AlbumPhoto photo;
	private int progress;

	UploadProgressRunnable(BaseAdapter adapter, AlbumPhoto photo, int progress) {
		this.adapter = adapter;
		this.photo = photo;
		this.progress = progress;
	}

	@Override
	public final void run() {
		photo.progress = progress;
		adapter.notifyDataSetChanged();
	}
}
