/*
 * Shows loaded module page data. HTML content goes into the WebView; otherwise the native content
 * layout is shown and filled, with an optional background color and a background image started
 * through AsyncLoader. Both paths end by finishing the refresh state.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.ModulePageView;

public final class ModulePageContentRunnable implements Runnable {
    private ModulePageView view;

    public ModulePageContentRunnable(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Only the native branch clears the loading flag here; for HTML,
        // ModulePageWebViewClient.onPageFinished clears it once the page finishes.
        if (!ModulePageView.getPageData(this.view).html.equals("")) {
            ModulePageView.getContentLayout(this.view).setVisibility(View.GONE);
            ModulePageView.getWebView(this.view).setVisibility(View.VISIBLE);
            // The server URL is the base, so relative links and resources in the HTML resolve
            // against it.
            ModulePageView.getWebView(view).loadDataWithBaseURL(
                AppConfig.getServerUrl(ModulePageView.getActivity(this.view), ""),
                ModulePageView.getPageData(this.view).html,
                "text/html",
                "utf-8",
                ""
            );
        } else {
            ModulePageView.getWebView(this.view).setVisibility(View.GONE);
            ModulePageView.getContentLayout(this.view).setVisibility(View.VISIBLE);

            // A color of 0 counts as unset and leaves the layout's current background.
            if (ModulePageView.getPageData(this.view).backgroundColor != 0) {
                ModulePageView.getContentLayout(this.view).setBackgroundColor(
                        ModulePageView.getPageData(this.view).backgroundColor
                );
            }
            if ((ModulePageView.getPageData(this.view).backgroundImageUrl != null) && !ModulePageView.getPageData(this.view).backgroundImageUrl.equals("")) {
                AsyncLoader asyncLoader = new AsyncLoader(
                        ModulePageView.getActivity(this.view),
                        ModulePageView.getContentLayout(this.view),
                        ModulePageView.getPageData(this.view).backgroundImageUrl);
                asyncLoader.execute();
            }
            ModulePageView.getFrontPage(this.view).bind(ModulePageView.getPageData(this.view), ModulePageView.getActivity(view));
            ModulePageView.setLoading(this.view, false);
        }
        // Runs on both branches, ending the refresh state whichever way the content was shown.
        ModulePageView.finishRefresh(this.view);
    }

}
