/*
 * Requests the page HTML for a WeiboDetailPageView's action and stores the outcome on the view. A
 * successful result is applied on the thread running this task, while a failed result or a thrown
 * exception is posted to the view's handler as HtmlResultRunnable or WeiboDetailErrorDialog.
 */
package unnamed;

import cn.zhui.client3641196.view.WeiboDetailPageView;

public final class HtmlLoadRunnable implements Runnable {
    final WeiboDetailPageView view;

    public HtmlLoadRunnable(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // The view's loading flag makes a run that starts while another load is in progress do
        // nothing, so only one request is made at a time.
        if (!WeiboDetailPageView.isLoading(view)) {
            WeiboDetailPageView.setLoading(view, true);
            ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");

            try {
                WeiboDetailPageView.setHtmlResult(view, ApiClient.requestHtml(
                        WeiboDetailPageView.getActivity(view),
                        WeiboDetailPageView.getActionItem(view).url,
                        WeiboDetailPageView.getActionItem(view).actionId, "",
                        WeiboDetailPageView.getActionItem(view).actionParam, 1, 0, "", "",
                        200, WeiboDetailPageView.getActionItem(view),
                        true));


                ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
                // A response that reports no success is not applied as page data; the view renders
                // it on the handler's thread instead.
                if (!WeiboDetailPageView.getHtmlResult(view).result.success) {
                    WeiboDetailPageView.getHandler(view).post(new HtmlResultRunnable(this, WeiboDetailPageView.getHtmlResult(view).result));
                } else {
                    // 应用数据到页面
                    WeiboDetailPageView.applyLoaderResult(view,
                            WeiboDetailPageView.getActivity(view),
                            WeiboDetailPageView.getHtmlResult(view).pageInfo.title);

                    WeiboDetailPageView.setLoading(view, false);
                    WeiboDetailPageView.getProgressDialog(view).dismiss();
                }

            } catch (final Exception e) {
                // Any exception clears the loading flag and dismisses the progress dialog before
                // the error dialog is posted, so a later run can start a new request.
                e.printStackTrace();
                WeiboDetailPageView.setLoading(view, false);
                WeiboDetailPageView.getProgressDialog(view).dismiss();
                WeiboDetailPageView.getHandler(view).post(
                        new WeiboDetailErrorDialog(this, e));
            }
        }
    }
}
