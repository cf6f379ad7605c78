/*
 * Removes the tapped photo from the album list, then refreshes the counter and the photo grid. If
 * the photo came from the shop picker (type 1), the matching entries in the shop selection are
 * unchecked first so both lists agree.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopAlbumView;

final class AlbumItemClickListener implements View.OnClickListener {
    private AlbumAdapter adapter;
    private int position;

    AlbumItemClickListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // 若为商店选择的图片，将选择图片反选
        if (((AlbumPhoto) WeShopAlbumView.getPhotos(
                adapter.albumView).get(position)).type == 1) {
            for (int i = 0; i < WeShopAlbumView.getShopSelection(
                    adapter.albumView).items.size(); i++) {
                // Items are compared by their string form against the photo path, so every
                // matching entry is unchecked, duplicates included.
                if (("" + WeShopAlbumView.getShopSelection(
                        adapter.albumView).items.get(i)).equals(((AlbumPhoto) WeShopAlbumView.getPhotos(
                        adapter.albumView).get(position)).path)) {
                    WeShopAlbumView.getShopSelection(adapter.albumView).checked.set(
                            i,
                            false
                    );
                }
            }
            WeShopAlbumView.getShopAdapter(adapter.albumView).notifyDataSetChanged();
        }
        WeShopAlbumView.getPhotos(adapter.albumView).remove(position);
        // The count comes from the adapter, one less than the list size: removing one of 6 entries
        // leaves 5 and shows "4/9".
        WeShopAlbumView.setPhotoCount(adapter.albumView, adapter.getCount());

        WeShopAlbumView.getCountView(adapter.albumView).setText(
                adapter.getCount() + "/9"
        );
        WeShopAlbumView.getPhotoAdapter(adapter.albumView).notifyDataSetChanged();
    }
}
