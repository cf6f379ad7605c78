/*
 * Supplies the gallery's thumbnails, one per picture path, sizing each image to the activity's
 * imageWidth and imageHeight and loading it through the activity's image loader from a URL the API
 * client builds. Row views are reused when their tag holds the ImageView from an earlier inflate.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3641196.AlbumActivity;
import cn.zhui.client3641196.R;

public final class ThumbnailAdapter extends BaseAdapter {
    private AlbumActivity activity;
    private Context context;
    /**
     * Holds the ImageView of the last row handled; getView sets it for every non-empty path before
     * using it.
     */
    private ImageView image;
    private String[] paths;
    private LayoutInflater inflater;

    public ThumbnailAdapter(AlbumActivity act, Context context, String[] paths) {
        this.activity = act;
        this.context = context;
        this.paths = paths;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return paths.length;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the whole path array whatever the position; getItemId likewise returns 0 for
        // every row.
        return paths;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int pos, View view, ViewGroup parent) {
        String path = paths[pos];
        // Empty paths skip loading: the view passed in is returned as is, or a blank row when none
        // is passed in.
        if (!path.equals("")) {
            if (view == null || view.getTag() == null) {
                view = inflater.inflate(R.layout.album_thumbnail, null);
                image = (ImageView) view.findViewById(R.id.thumbnail);
                // The tag caches the ImageView so a reused row skips findViewById; a row inflated
                // for an empty path has no tag and is inflated again here.
                view.setTag(image);
            } else {
                image = (ImageView) view.getTag();
            }
            image.getLayoutParams().width = activity.imageWidth;
            image.getLayoutParams().height = activity.imageHeight;

            String pictureUrl = ApiClient.getImageUrl(context, path, activity.imageWidth, activity.imageHeight);
            activity.imageLoader.loadImage(context, pictureUrl, image, activity.defaultImage, activity.imageWidth, activity.imageHeight, null, 0);
        } else if (view == null) {
            view = inflater.inflate(R.layout.album_thumbnail, null);
        }
        return view;
    }
}
