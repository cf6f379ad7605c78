package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3641196.view.WeShopAroundDetailView;

import java.util.Iterator;
import java.util.List;

/**
 * WebView client for the detail page. It routes action URLs through ApiClient and can hand
 * redirect links to an installed app.
 */
public final class AroundDetailWebViewClient extends WebViewClient {
    final WeShopAroundDetailView detailView;

    public AroundDetailWebViewClient(WeShopAroundDetailView detailView) {

        this.detailView = detailView;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        // Only the description reaches the user; the error code and failing URL are dropped.
        WeShopAroundDetailView.getHandler(this.detailView).post(new AroundDetailErrorTask(this, description));
    }

    @Override
    @TargetApi(8)
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every SSL error cancels the load; no certificate error is ever proceeded past.
        handler.cancel();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Network images are re-enabled once the page has finished loading.
        view.getSettings().setBlockNetworkImage(false);
        // Cookies are synced to storage after each finished page.
        CookieSyncManager.getInstance().sync();
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {

        // resolveAction runs before the redirect check, so it is called for every URL, redirect
        // links included.
        ActionResult2 action = ApiClient.resolveAction(WeShopAroundDetailView.getActivity(this.detailView), url);
        // Taobao redirect links are handed to the Taobao app when it is installed
        if (url.startsWith("http://redirect.simba.taobao.com"))
        {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Only the first activity whose package matches is started, and the link is then
            // consumed. If none matches, nothing is launched.
            List list = WeShopAroundDetailView.getActivity(this.detailView).getPackageManager().queryIntentActivities(intent, 0);
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ResolveInfo resolveInfo = (ResolveInfo)iterator.next();
                if (resolveInfo.activityInfo.packageName.equals("com.taobao.taobao")) {
                    intent.setPackage(resolveInfo.activityInfo.packageName);
                    WeShopAroundDetailView.getActivity(this.detailView).startActivity(intent);
                    return true;
                } 
            } 
            // With no app to take it, the WebView loads the link itself.
            return false;
        } 
        if (!action.isWebLink) {
            if (action.type == ActionType.ACTIONGROUP) {
                // A group value that is not an integer throws NumberFormatException out of this
                // callback.
                int groupId = Integer.parseInt(action.value);

                ApiClient.resolveAction(WeShopAroundDetailView.getActivity(this.detailView), "actionitems:" + groupId);
            }

            // Non-web actions are consumed, so the WebView never loads them.
            return true;
        }
        else{

            super.shouldOverrideUrlLoading(view, url);
            return false;
        }
    }

}
