/*
 * Drives the module page's WebView. It logs page starts, cancels loads that hit SSL errors, and
 * routes link clicks. When a page finishes it turns image loading on and clears the page's loading
 * flag. Mail, map and phone links go to other apps, plain web links load in place, and other URLs
 * are resolved as app actions.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3641196.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {
    private ModulePageView view;

    public ModulePageWebViewClient(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + url);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler,
            SslError error) {
        handler.cancel();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        ApiClient.logDebug("ZhuiDebug", "onPageFinished");
        super.onPageFinished(view, url);
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);

        view.setVisibility(View.VISIBLE);
        ModulePageView.setLoading(this.view,false);
        // Flushes cookies from memory to persistent storage.
        CookieSyncManager.getInstance().sync();
    }


    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView the URL was handled here and must not be loaded, so
        // only web links, which set this to false, load in the view.
        boolean loadWebView = true;
        if (url.startsWith("mailto:") || url.startsWith("geo:")
                || url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            ModulePageView.getActivity(this.view).startActivity(intent);
        } else {
            ActionResult2 actionResult = ApiClient.resolveAction(ModulePageView.getActivity(this.view),
                    url);
            if (actionResult.isWebLink) {
                super.shouldOverrideUrlLoading(view, url);
                loadWebView = false;
            } else if (actionResult.type == ActionType.ACTIONGROUP) {
                // The action value must be an integer string, or parseInt throws
                // NumberFormatException; a value of "3" resolves "actionitems:3".
                int index = Integer.parseInt(actionResult.value);
                ApiClient.resolveAction(ModulePageView.getActivity(this.view), "actionitems:" + index);
            }
        }
        return loadWebView;
    }
}
