/*
 * Once the camera returns successfully, adds the photo just taken to the album view's photo list
 * and redraws the view.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client3641196.view.WeShopAlbumView;

/**
 * Hears the camera's return (request 50001) in the picker: the photo taken is picked.
 */
public final class AlbumCameraResultListener implements ActivityResultListener {
	private WeShopAlbumView albumView;

	public AlbumCameraResultListener(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 50001 && resultCode == Activity.RESULT_OK) {
			// Inserting at size minus one keeps the pick tile last; when the list holds only the
			// tile (size 1), the photo goes in at index 0.
			WeShopAlbumView.getPhotos(albumView).add(WeShopAlbumView.getPhotos(albumView).size() - 1, new AlbumPhoto(1, WeShopAlbumView.getCameraPath(albumView)));
			WeShopAlbumView.refresh(albumView);
		}
	}
}
