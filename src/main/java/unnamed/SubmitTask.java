/*
 * Sends the evaluation on a worker thread and reports back only by posting runnables to the page's
 * UI handler. The note is the typed text, or the content_gallery text when that is empty but
 * picture ids exist. Submission goes through the API or a page request, as the action item's
 * useApi flag chooses. Each path posts either a runnable that finishes the activity or one that
 * shows the failure message.
 */
package unnamed;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitTask implements Runnable {
    final SubmitClickListener listener;
    private String picIds;

    SubmitTask(SubmitClickListener listener, String picIds) {
        this.listener = listener;
        this.picIds = picIds;
    }

    @Override
    public final void run() {
        try {
            String note = WeShopEvaluationView.getMessageEdit(this.listener.pageView).getText()
                    .toString();
            // An empty note with ids '12,' sends the content_gallery text; an empty note with no
            // pictures is sent empty.
            if (note.equals("") && !this.picIds.equals("")) {
                note = WeShopEvaluationView.getActivity(this.listener.pageView).getString(
                        R.string.content_gallery);
            }
            // useApi picks ApiClient.sendComment. Otherwise the WsOrderFinish page is requested by
            // URL and its StatusInfo section is read.
            if (this.listener.actionItem.useApi) {
                CommentSendResult commentResult = ApiClient.sendComment(
                        WeShopEvaluationView.getActivity(this.listener.pageView), 0, note, 0,
                        0, 0, this.picIds,
                        WeShopEvaluationView.getOrderParam(this.listener.pageView));
                if (!commentResult.status.success) {
                    WeShopEvaluationView.getUiHandler(this.listener.pageView).post(
                            new ShowServerMessageRunnable(this, commentResult));
                } else {
                    WeShopEvaluationView.getUiHandler(this.listener.pageView)
                            .post(new FinishOnSuccessRunnable(this));
                }
            } else {
                LoadResult commentResult = null;
                BaseActivity activity = WeShopEvaluationView
                        .getActivity(this.listener.pageView);
                String orderParam = WeShopEvaluationView
                        .getOrderParam(this.listener.pageView);
                // The order part is appended as is. The note and picture ids are URL-encoded with the
                // platform default charset.
                String visitUrl = AppConfig.getServerUrl(activity, "")
                        + "/weshop/order/WsOrderFinish." + AppConfig.pageExtension
                        + "?" + orderParam + "&msg="
                        + URLEncoder.encode(note) + "&PicIds="
                        + URLEncoder.encode(this.picIds)
                        + AppConfig.getCommonParams(activity);
                // Only the StatusInfo node of the response becomes the LoadResult, and its success
                // flag picks the runnable below.
                commentResult = new LoadResult(HttpClient.request(activity, visitUrl, 0, true,
                        false).getNode("StatusInfo"));

                if (!commentResult.success) {
                    WeShopEvaluationView.getUiHandler(this.listener.pageView).post(
                            new ShowResultMessageRunnable(this, commentResult));
                } else {
                    WeShopEvaluationView.getUiHandler(this.listener.pageView).post(
                            new FinishAfterSubmitRunnable(this));
                }
            }
        } catch (Exception e) {
            // The catch covers both paths, so a failure in building the request, sending it or
            // reading its result shows the exception message.
            WeShopEvaluationView.getUiHandler(this.listener.pageView).post(
                    new ShowExceptionRunnable(this, e));
        }
    }
}
