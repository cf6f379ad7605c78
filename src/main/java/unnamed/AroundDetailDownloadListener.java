/*
 * When the detail page's web view starts a download, asks the user first through a dialog on the
 * current activity; OK hands the URL to DownloadConfirmListener and Cancel goes to
 * DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3641196.MyApplication;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopAroundDetailView;

public final class AroundDetailDownloadListener implements DownloadListener {
    /**
     * The detail view passed in is not kept.
     */
    public AroundDetailDownloadListener(WeShopAroundDetailView detailView) {    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

        new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.dialog_icon).setTitle(R.string.notice).setMessage(R.string.shop_download_prompt).setPositiveButton(R.string.ok, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
    }

}
