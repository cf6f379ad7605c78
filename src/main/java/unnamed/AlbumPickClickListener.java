package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopAlbumView;

import java.util.ArrayList;

/**
 * A device photo tapped in the picker: picked (before the pick tile that ends the list) while
 * fewer than 9 are, else the limit shakes; a picked one is unpicked.
 */
final class AlbumPickClickListener implements View.OnClickListener {
	private AlbumHost host;
	private int index;

	AlbumPickClickListener(AlbumHost host, int index) {
		this.host = host;
		this.index = index;
	}

	@Override
	public final void onClick(View view) {
		CoverInfo cover = WeShopAlbumView.getShopSelection(host.albumView);
		ArrayList photos = WeShopAlbumView.getPhotos(host.albumView);
		String path = cover.items.get(index);
		if (cover.checked.get(index)) {
			cover.checked.set(index, false);
			for (int i = photos.size() - 1; i >= 0; i--) {
				if (((AlbumPhoto) photos.get(i)).type == 1 && path.equals(((AlbumPhoto) photos.get(i)).path)) {
					photos.remove(i);
				}
			}
		} else if (photos.size() < 10) {
			cover.checked.set(index, true);
			photos.add(photos.size() - 1, new AlbumPhoto(1, path));
		} else {
			WeShopAlbumView.getLimitView(host.albumView).startAnimation(WeShopAlbumView.getLimitAnimation(host.albumView));
			return;
		}
		WeShopAlbumView.refresh(host.albumView);
	}
}
