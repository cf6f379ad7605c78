/*
 * Chrome client for the HTML activity that answers the WebView's file-chooser requests and
 * JavaScript alerts. Each openFileChooser overload stores the WebView's callback on the activity
 * and starts a system chooser with request code 1, so the activity's result handling can hand the
 * picked file back through that stored callback. The two- and three-argument forms offer images
 * only, the one-argument form any file type. Alerts appear as a non-cancelable native dialog
 * instead of the WebView's own.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3641196.HtmlModeActivity;
import cn.zhui.client3641196.MyWebChromeClient;
import cn.zhui.client3641196.R;

/**
 * A client class for file chooser, to handle the various events which may be encountered.
 */
final class FileChooserChromeClient extends MyWebChromeClient {

    private HtmlModeInitTask host;

    FileChooserChromeClient(HtmlModeInitTask host, WebChromeClient originalClient) {
        super(originalClient);
        this.host = host;
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        // The callback must be stored before the chooser opens, since the result arrives later in
        // the activity, not here.
        HtmlModeActivity.setFileCallback(host.owner.activity, uploadMsg);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // Request code 1 is what the activity's result handling has to match to route the picked
        // file back.
        host.owner.activity.startActivityForResult(Intent.createChooser(intent, host.owner.activity.getString(R.string.choose_picture)), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        HtmlModeActivity.setFileCallback(host.owner.activity, uploadMsg);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        host.owner.activity.startActivityForResult(Intent.createChooser(intent, host.owner.activity.getString(R.string.choose_picture)), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg) {
        // Only this overload checks for a pending callback, so a second request while one is
        // waiting is ignored here.
        if (HtmlModeActivity.getFileCallback(host.owner.activity) == null) {
            HtmlModeActivity.setFileCallback(host.owner.activity, uploadMsg);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Any MIME type is accepted, unlike the image-only overloads above.
            intent.setType("*/*");
            host.owner.activity.startActivityForResult(Intent.createChooser(intent, host.owner.activity.getString(R.string.choose_file)), 1);
        }
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(host.owner.activity)
                .setTitle(R.string.notice).setMessage(message)
                .setNegativeButton(R.string.close, new JsAlertDismissClickListener(this));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // The alert result is cancelled right away, so the page's script continues without waiting
        // for the dialog; the close button only dismisses it.
        result.cancel();
        return true;
    }

}
