/*
 * Forwards WebView load progress to the activity's window progress; WebView reports 0 to 100 while
 * the window scale runs to 10000, so 45 becomes 4500.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3641196.ImageViewerActivity;

public final class ProgressChromeClient extends WebChromeClient {

    private ImageViewerActivity activity;

    public ProgressChromeClient(ImageViewerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        activity.setProgress(newProgress * 100);
    }
}
