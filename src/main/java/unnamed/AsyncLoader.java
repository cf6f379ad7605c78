/*
 * HttpClient.getBitmap runs on the background thread, and onPostExecute, on the main thread, sets
 * the result as the view's background. An exception is printed and becomes null, which
 * onPostExecute skips.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Fetches a picture and makes it the view's background; a failed fetch leaves the background.
 */
public final class AsyncLoader extends AsyncTask {
	private Context context;
	private View view;
	private String url;

	public AsyncLoader(Context context, View view, String url) {
		this.context = context;
		this.view = view;
		this.url = url;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			return HttpClient.getBitmap(context, url);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object bitmap) {
		if (bitmap != null) {
			// Passing the context's resources sets the drawable's density from the display.
			view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) bitmap));
		}
	}
}
