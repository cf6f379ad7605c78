package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.view.WeShopAlbumView;

/**
 * The picker's Done: returns the picked photos ("SelectedPics", ending with the pick tile) with
 * result code 50000.
 */
public final class AlbumDoneClickListener implements View.OnClickListener {
	private WeShopAlbumView albumView;

	public AlbumDoneClickListener(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}

	@Override
	public void onClick(View view) {
		Intent data = new Intent();
		data.putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.getPhotos(albumView));
		WeShopAlbumView.getActivity(albumView).setResult(50000, data);
		WeShopAlbumView.getActivity(albumView).finish();
	}
}
