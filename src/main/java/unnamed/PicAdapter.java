/*
 * Adapter for the detail page that shows user avatars as square images one eighth of the screen
 * width wide. Each image is loaded through the activity's image loader with the default avatar as
 * placeholder. A tap hands the avatar to PicClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3641196.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class PicAdapter extends BaseAdapter {
    final WeShopDetailPageView pageView;
    private ArrayList items;

    public PicAdapter(WeShopDetailPageView pageView, ArrayList items) {
        this.pageView = pageView;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Items must be UserAvatar instances; a null item returns whatever convertView was passed
        // in.
        UserAvatar item = (UserAvatar) items.get(position);
        if (item != null) {
            // A new ImageView is built on every call instead of reusing convertView.
            ImageView imageView = new ImageView(WeShopDetailPageView.getActivity(pageView));
            // On a 720-pixel-wide screen each cell is 90 by 90, the same size the loader is asked
            // for.
            imageView.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8,
                    WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8));
            WeShopDetailPageView.getActivity(this.pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.pageView), item.avatarUrl, imageView, WeShopDetailPageView.getActivity(this.pageView).defaultAvatar, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, null, 0);
            imageView.setOnClickListener(new PicClickListener(this, item));
            convertView = imageView;
        }
        return convertView;
    }
}
