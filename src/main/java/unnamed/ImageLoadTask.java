/*
 * Downloads the URL through HttpClient.getBitmap on a worker thread and re-encodes it as a PNG
 * named image plus the current milliseconds in the app's external Pictures folder. Any exception
 * is logged and becomes null, which onPostExecute turns into a failure toast; otherwise the toast
 * shows the saved path.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3641196.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves the viewer's picture into the app's pictures folder and says where, or that it failed.
 */
public final class ImageLoadTask extends AsyncTask<Object, Object, File> {
	private Context context;
	private String url;

	public ImageLoadTask(Context context, String url) {
		this.context = context;
		this.url = url;
	}

	@Override
	protected File doInBackground(Object... params) {
		try {
			Bitmap bitmap = HttpClient.getBitmap(context, url);
			File file = new File(context.getExternalFilesDir("Pictures"), "image" + System.currentTimeMillis() + ".png");
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality of 100 has no effect. If the bytes could not be
			// decoded, the bitmap is null and the call throws into the catch below.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return file;
		} catch (Exception e) {
			ApiClient.logError("ImageLoadTask", url, e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(File file) {
		if (file == null) {
			Toast.makeText(context, R.string.save_failed, Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(context, context.getString(R.string.saved_to, file.getPath()), Toast.LENGTH_LONG).show();
		}
	}
}
