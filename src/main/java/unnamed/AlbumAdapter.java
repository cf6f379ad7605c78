/*
 * Backs the album grid with the photo list held by WeShopAlbumView. The count, the items and the
 * cells all read that list. Each bound cell gets an AlbumItemClickListener that removes its photo
 * when tapped. Cells keep their ImageView in the view tag, so a recycled view skips inflating.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopAlbumView;

public final class AlbumAdapter extends BaseAdapter {
    /**
     * Package-visible so AlbumItemClickListener can reach the album view and its lists through it.
     */
    final WeShopAlbumView albumView;

    public AlbumAdapter(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }

    @Override
    public final Object getItem(int position) {
        return WeShopAlbumView.getPhotos(albumView).get(position);
    }

    @Override
    public final int getCount() {
        // One less than the list length, so the last entry is never shown as a cell: a list of 4
        // entries gives 3 cells.
        return WeShopAlbumView.getPhotos(albumView).size() - 1;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        AlbumPhoto albumImageData = (AlbumPhoto) WeShopAlbumView.getPhotos(albumView).get(position);
        // A null entry skips binding and returns convertView unchanged, and that may itself be
        // null.
        if (albumImageData != null) {
            ImageView albumImageView = null;
            if ((convertView == null) || (convertView.getTag() == null)) {
                view = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(R.layout.albumview_item, null);
                albumImageView = (ImageView) view.findViewById(R.id.albumview_item_image);
                view.setTag(albumImageView);
            } else {
                view = convertView;
                albumImageView = (ImageView) view.getTag();
            }
            // Only type 1 entries load an image from their path; for any other type the ImageView
            // keeps what it already shows.
            if (albumImageData.type == 1) {
                WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView), "" + albumImageData.path, albumImageView, null, 0, 0, null, 5);
            }
            view.setOnClickListener(new AlbumItemClickListener(this, position));
        }
        return view;
    }
}
