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
    final WeShopAroundDetailView aroundView;

    public AroundDetailWebViewClient(WeShopAroundDetailView paramWeShopAroundDetailView) {

        this.aroundView = paramWeShopAroundDetailView;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        // Only the description reaches the user; the error code and failing URL are dropped.
        WeShopAroundDetailView.getHandler(this.aroundView).post(new AroundDetailErrorTask(this, description));
    }

    @Override
    @TargetApi(8)
    public final void onReceivedSslError(WebView view, SslErrorHandler sslhandler, SslError error) {
        // Every SSL error cancels the load; no certificate error is ever proceeded past.
        sslhandler.cancel();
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
        ActionResult2 actionresult2 = ApiClient.resolveAction(WeShopAroundDetailView.getActivity(this.aroundView), url);
        // Taobao redirect links are handed to the Taobao app when it is installed
        if (url.startsWith("http://redirect.simba.taobao.com"))
        {
            Uri parse = Uri.parse(url);
            Intent intent1 = new Intent(Intent.ACTION_VIEW, parse);
            // Only the first activity whose package matches is started, and the link is then
            // consumed. If none matches, nothing is launched.
            List list = WeShopAroundDetailView.getActivity(this.aroundView).getPackageManager().queryIntentActivities(intent1, 0);
            Iterator iterator1 = list.iterator();
            while (iterator1.hasNext()) {
                ResolveInfo resolveInfo = (ResolveInfo)iterator1.next();
                if (resolveInfo.activityInfo.packageName.equals("com.taobao.taobao")) {
                    intent1.setPackage(resolveInfo.activityInfo.packageName);
                    WeShopAroundDetailView.getActivity(this.aroundView).startActivity(intent1);
                    return true;
                } 
            } 
            // With no app to take it, the WebView loads the link itself.
            return false;
        } 
        if (!actionresult2.isWebLink) {
            if (actionresult2.type == ActionType.ACTIONGROUP) {
                // A group value that is not an integer throws NumberFormatException out of this
                // callback.
                int groupId = Integer.parseInt(actionresult2.value);

                ApiClient.resolveAction(WeShopAroundDetailView.getActivity(this.aroundView), "actionitems:" + groupId);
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
