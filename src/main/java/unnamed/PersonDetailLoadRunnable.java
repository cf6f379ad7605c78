/*
 * Loads a person's detail page as HTML from the server, using the URL, action id and action
 * parameter of the view's person info, and routes the outcome. A failed result goes to
 * PersonDetailResultRunnable through the view's handler. Success shows the page content and closes
 * the progress dialog. An exception posts the error dialog. The loading flag keeps runs from
 * overlapping.
 */
package unnamed;

import cn.zhui.client3641196.view.PersonDetailPageView;

public final class PersonDetailLoadRunnable implements Runnable {
    final PersonDetailPageView view;

    public PersonDetailLoadRunnable(PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Returns at once while another load is in progress, so the retry button or reload
        // callback cannot start a second request.
        if (PersonDetailPageView.isLoading(view)) {
            return;
        }
        PersonDetailPageView.setLoading(view, true);
        ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");

        try {
            PersonDetailPageView.setDetailData(
                view,
                ApiClient.requestHtml(
                    PersonDetailPageView.getActivity(view),
                    PersonDetailPageView.getPersonInfo(view).url,
                    PersonDetailPageView.getPersonInfo(view).actionId,
                    "",
                    PersonDetailPageView.getPersonInfo(view).actionParam,
                    1,
                    0,
                    "",
                    "",
                    200,
                    PersonDetailPageView.getPersonInfo(view),
                    true
                )
            );
            ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");

            // Success is judged by the result's flag, not by the absence of an exception; a failed
            // result is shown on the handler's thread.
            if (!PersonDetailPageView.getDetailData(view).result.success) {
                // 出现了错误
                PersonDetailPageView.getHandler(view).post(
                    new PersonDetailResultRunnable(this, PersonDetailPageView.getDetailData(view).result)
                );
            } else {
                // 页面信息加载完毕
                PersonDetailPageView.showPage(
                    view,
                    PersonDetailPageView.getActivity(view),
                    PersonDetailPageView.getDetailData(view).pageInfo.content
                );
                PersonDetailPageView.setLoading(view, false);
                PersonDetailPageView.getProgressDialog(view).dismiss();
            }
        } catch (Exception e) {
            // 出现了异常
            e.printStackTrace();
            // The flag is cleared before the error dialog is posted, so its retry button can start
            // a new load.
            PersonDetailPageView.setLoading(view, false);
            PersonDetailPageView.getProgressDialog(view).dismiss();
            PersonDetailPageView.getHandler(view).post(
                new PersonDetailErrorRunnable(this, e)
            );
        }
    }
}
