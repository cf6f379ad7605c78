package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3641196.MyApplication;
import cn.zhui.client3641196.view.WeShopAroundDetailView;

/**
 * Answers every WebView download with a confirmation dialog. The URL goes to
 * DownloadConfirmListener, and the view argument is ignored.
 */
public final class AroundDetailDownloadListener implements DownloadListener {
    public AroundDetailDownloadListener(WeShopAroundDetailView paramWeShopAroundDetailView) {    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

        // MyApplication.currentActivity is the dialog context, so the dialog appears on whichever
        // activity is current.
        new AlertDialog.Builder(MyApplication.currentActivity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmListener(this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
    }

}
