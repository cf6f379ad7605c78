/*
 * Intercepts downloads started from the module page's WebView and asks the user to confirm in a
 * warning dialog on the current activity. The confirm button's listener receives the download URL;
 * the cancel listener gets no URL.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3641196.MyApplication;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {
    public ModulePageDownloadListener(ModulePageView view) {}

    @Override
    public final void onDownloadStart(String url, String userAgent,String contentDisposition, String mimetype,
            long contentLength) {
        // Nothing is downloaded here; the URL is only passed on to the confirm button's listener.
        new AlertDialog.Builder(MyApplication.currentActivity)
            .setIcon(R.drawable.icon)
            .setTitle(R.string.common_warning)
            .setMessage(R.string.common_download_prompt)
            .setPositiveButton(R.string.common_confirm,new DownloadConfirmListener(this, url))
            .setNegativeButton(R.string.common_cancel, new DownloadCancelListener(this))
            .show();
    }
}
