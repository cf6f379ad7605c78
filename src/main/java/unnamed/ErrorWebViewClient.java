/*
 * WebView client for the image viewer that reports a failed page load as a long toast combining
 * the load error string and the WebView's error description; finishing a page just defers to the
 * base class.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client3641196.ImageViewerActivity;
import cn.zhui.client3641196.R;

public final class ErrorWebViewClient extends WebViewClient {

    private ImageViewerActivity activity;

    public ErrorWebViewClient(ImageViewerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity, activity.getString(R.string.load_error) + ": " + description, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
