/*
 * AsyncTask that loads a floating icon for the HTML activity. In the background it decodes a
 * cached PNG from app-private storage, or else downloads the image, scales it to 60% of the
 * display width and writes it to that cache. On the UI thread it shows the bitmap, wires a click
 * listener when iconMode is 0, flags the activity as having icons and counts down the activity's
 * load latch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3641196.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask<String, Object, Bitmap> {

    final HtmlModeActivity activity;
    private Context context;
    private ImageView imageView;
    ArrayList items;

    @Override
    protected final Bitmap doInBackground(String... urls) {
        return loadIcon(urls);
    }

    @Override
    protected final void onPostExecute(Bitmap result) {
        if (result != null) {
            imageView.setImageBitmap(result);
            if (activity.config.iconMode == 0) {
                imageView.setOnClickListener(new IconClickListener(this));
            }
            HtmlModeActivity.setHasIcons(activity, true);
        }
        // The latch is counted down even when no bitmap was loaded, so anything waiting on it is
        // released on failure too.
        HtmlModeActivity.getLoadLatch().countDown();
    }

    public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items) {
        super();
        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    private Bitmap loadIcon(String... urls) {
        Bitmap result = null;
        try {
            String url = urls[0];
            // The cache file name is derived from a hash of the URL, so later loads of the same
            // URL read the file instead of downloading.
            String filename = "ZHUI_ICONCACHE_" + DensityUtil.hash(url) + ".png";
            if (activity.getFileStreamPath(filename).exists()) {
                result = BitmapFactory.decodeFile(activity.getFileStreamPath(filename).getAbsolutePath());
            } else {
                Bitmap original = HttpClient.getBitmap(context, url);
                int originalHeight = original.getHeight();
                int originalWidth = original.getWidth();
                // Example: a 720 px wide display gives maxWidth 432; a 200×100 source then scales
                // to 432×216, keeping its aspect ratio.
                int maxWidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                int maxHeight = maxWidth * originalHeight / originalWidth;
                result = Bitmap.createScaledBitmap(original, maxWidth, maxHeight, true);
                original.recycle();
                FileOutputStream outputStream = activity.openFileOutput(filename, Context.MODE_PRIVATE);
                try {
                    result.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
                } finally {
                    outputStream.close();
                }
            }
        } catch (Exception ex) {
            // Any exception, on download, scaling or file write, leaves result as it was at that
            // point and is only logged.
            ex.printStackTrace();
        }
        return result;
    }
}
