package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Shows a picture from the server, or a file on the device, in an ImageView, read off the UI
 * thread. The placeholder bitmap, when given, shows until it arrives; a failed fetch leaves the
 * placeholder.
 */
public final class ImageLoader {
	private final Handler handler = new Handler(Looper.getMainLooper());

	public void loadImage(Context context, final String url, final ImageView view, Bitmap placeholder, int width, int height, Object tag, int flags) {
		if (placeholder != null) {
			view.setImageBitmap(placeholder);
		}
		if (url == null || url.length() == 0) {
			return;
		}
		view.setTag(url);
		final Context appContext = context.getApplicationContext();
		new Thread(new Runnable() {
			public void run() {
				try {
					final Bitmap bitmap = url.startsWith("http") ? HttpClient.getBitmap(appContext, url) : BitmapFactory.decodeFile(url);
					handler.post(new Runnable() {
						public void run() {
							if (bitmap != null && url.equals(view.getTag())) {
								view.setImageBitmap(bitmap);
							}
						}
					});
				} catch (Exception e) {
					ApiClient.logError("ImageLoader", url, e);
				}
			}
		}).start();
	}
}
