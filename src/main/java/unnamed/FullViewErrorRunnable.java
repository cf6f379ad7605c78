package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.CListFullView;

/**
 * On the UI thread after a content list's page could not be fetched: hides the footer, ends the
 * pull and says so.
 */
public final class FullViewErrorRunnable implements Runnable {
	private FullViewFetchRunnable fetchRunnable;
	private Exception error;

	public FullViewErrorRunnable(FullViewFetchRunnable fetchRunnable, Exception error) {
		this.fetchRunnable = fetchRunnable;
		this.error = error;
	}

	public void run() {
		ApiClient.logError("CListFullView", "load failed", error);
		CListFullView.getFooterView(fetchRunnable.view).setVisibility(View.GONE);
		CListFullView.finishRefresh(fetchRunnable.view);
		Toast.makeText(CListFullView.getHostActivity(fetchRunnable.view), R.string.load_failed, Toast.LENGTH_SHORT).show();
	}
}
