/*
 * Replaces the WebView's JavaScript alert with an app dialog on the current activity, showing the
 * message under a warning title with a close button.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3641196.MyApplication;
import cn.zhui.client3641196.MyWebChromeClient;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopAroundDetailView;

public final class JsAlertChromeClient extends MyWebChromeClient {
    public JsAlertChromeClient(WeShopAroundDetailView view, WebChromeClient client) {
        super(client);
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity)
                .setTitle(R.string.common_warning)
                .setMessage(message)
                .setNegativeButton(R.string.close, new AlertDismissListener(this));
        builder.setCancelable(true);
        builder.create();
        builder.show();
        // The JsResult is cancelled at once, so the script goes on without waiting for the dialog;
        // returning true keeps the WebView from showing its own alert.
        result.cancel();
        return true;
    }
}
