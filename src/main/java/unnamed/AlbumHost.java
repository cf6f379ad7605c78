/*
 * Fills the picker grid from the album view's shop selection, whose items and checked lists run in
 * parallel. Grid position 0 is the camera cell, and position p maps to index p-1 in both lists.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopAlbumView;

/**
 * The picker's grid: the camera cell first, then the device's photos, each ticked while picked.
 */
public final class AlbumHost extends BaseAdapter {
	final WeShopAlbumView albumView;

	public AlbumHost(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}

	@Override
	public int getCount() {
		// One extra cell for the camera, so 5 photos give a count of 6.
		return WeShopAlbumView.getShopSelection(albumView).items.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Position 0 has no photo, so it returns null; position 3 returns the item at index 2,
		// which getView reads as a file path.
		return position == 0 ? null : WeShopAlbumView.getShopSelection(albumView).items.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(R.layout.album_grid_item, null);
		ImageView image = (ImageView) view.findViewById(R.id.album_grid_image);
		CheckBox check = (CheckBox) view.findViewById(R.id.album_grid_check);
		if (position == 0) {
			image.setImageResource(android.R.drawable.ic_menu_camera);
			image.setScaleType(ImageView.ScaleType.CENTER);
			check.setVisibility(View.GONE);
			view.setOnClickListener(new AlbumCameraClickListener(this));
		} else {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Sampling by 8 shrinks each dimension eightfold, so a 4000x3000 photo decodes to
			// 500x375 for the thumbnail.
			options.inSampleSize = 8;
			image.setImageBitmap(BitmapFactory.decodeFile((String) getItem(position), options));
			check.setChecked(WeShopAlbumView.getShopSelection(albumView).checked.get(position - 1));
			// The listener gets the list index rather than the grid position, so it can use items
			// and checked directly.
			view.setOnClickListener(new AlbumPickClickListener(this, position - 1));
		}
		return view;
	}
}
