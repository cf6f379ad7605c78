/*
 * Loads the ad bitmap off the UI thread and shows it in the given ImageView. The bitmap comes from
 * a private-file cache keyed by a hash of the URL, or else is downloaded, scaled and written to
 * that cache. onPostExecute counts down the ad-image latch whether or not a bitmap arrived, so the
 * waiting popup thread can go on. Only a non-null bitmap marks the ad as shown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3641196.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class AdImageTask extends AsyncTask<String, Object, Bitmap> {
	final PhoneGap phoneGap;

	public final void onPostExecute(Bitmap bmp) {

		if (bmp != null) {
			imageView.setImageBitmap(bmp);

			// Only displayType 0 makes the image clickable; other types show the image with no
			// click handler.
			if (this.phoneGap.adConfig.displayType == 0) {
				imageView
						.setOnClickListener(new AdImageClickListener(this));
			}
			PhoneGap.setAdShown(this.phoneGap, true);
		}
		PhoneGap.getAdImageLatch().countDown();
	}

	private ImageView imageView;

	private Context context;
	ArrayList actions;

	public AdImageTask(PhoneGap phoneGap, Context context,
			ImageView imageView, ArrayList actions) {
		this.phoneGap = phoneGap;
		this.context = context;
		this.imageView = imageView;
		this.actions = actions;
	}

	@Override
	protected final Bitmap doInBackground(String[] params) {
		return loadIcon(params);
	}

	private Bitmap loadIcon(String[] urls) {
		Bitmap result = null;

		try {
			String url = urls[0];
			// The cache name holds only the URL hash, so a later request for the same URL reuses
			// the stored file without downloading.
			String filename = "ZHUI_ICONCACHE_"
					+ DensityUtil.hash(url) + ".png";
			if (this.phoneGap.getFileStreamPath(filename).exists()) {
				result = BitmapFactory
						.decodeFile(this.phoneGap.getFileStreamPath(filename)
								.getAbsolutePath());
			} else {
				Bitmap bmp = HttpClient.getBitmap(context, url);
				int height = bmp.getHeight();
				int width = bmp.getWidth();
				// 缩放到屏幕宽度的60%，保持宽高比
				int scaledWidth = this.phoneGap.getWindowManager().getDefaultDisplay()
						.getWidth() * 60 / 100;
				// Height keeps the aspect ratio: an 800x600 image on a 1080-pixel-wide screen gets
				// width 1080*60/100 = 648 and height 600*648/800 = 486.
				height = height * scaledWidth / width;
				result = Bitmap.createScaledBitmap(bmp, scaledWidth, height, true);
				bmp.recycle();

				FileOutputStream fos = this.phoneGap.openFileOutput(filename,
						Context.MODE_PRIVATE);
				result.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.close(); // 关闭输出流
			}
		} catch (Exception e) {
			// An exception leaves result as set so far: null if it came before scaling, or the
			// scaled bitmap if only the cache write failed.
			e.printStackTrace();
		}

		return result;
	}
}
