/*
 * Sends the typed comment on a background thread and posts CommentSendSuccessTask or
 * CommentSendFailureTask to the view's UI handler with the result. The target and source ids come
 * from the action's query string, and the reply user and comment ids come from the view.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopCommentListView;

public final class CommentSendTask implements Runnable {
    final WeShopCommentListView commentListView;

    public CommentSendTask(WeShopCommentListView commentListView) {

        this.commentListView = commentListView;
    }

    @Override
    public final void run() {
        try {
            // The ids are taken from the second and third key=value pairs of the query
            String[] params = WeShopCommentListView.getActionItem(this.commentListView).actionParam.split("&");
            // A query of a=1&b=42&c=7 gives target 42 and source 7. Too few pairs or a non-number
            // throws, and the catch below only prints it, so no task is posted.
            long targetId = Long.parseLong(params[1].split("=")[1]);

            long sourceId = Long.parseLong(params[2].split("=")[1]);

            // Record count and page are reset to 0 unless the text contains the reply prefix.
            if ((WeShopCommentListView.getReplyPrefix(this.commentListView) == null) || (WeShopCommentListView.getCommentInput(this.commentListView).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(this.commentListView)) == -1)) {
                WeShopCommentListView.setRecordCount(this.commentListView, 0L);

                WeShopCommentListView.setPage(this.commentListView, 0L);
            }

            CommentSendResult result = ApiClient.sendComment(WeShopCommentListView.getActivity(this.commentListView), targetId, WeShopCommentListView.getCommentInput(this.commentListView).getText().toString(), WeShopCommentListView.getReplyUserId(this.commentListView), WeShopCommentListView.getReplyCommentId(this.commentListView), sourceId, "", "");

            if (result.status.success){
                WeShopCommentListView.getUiHandler(this.commentListView).post(new CommentSendSuccessTask(this, result));
            }
            else
                WeShopCommentListView.getUiHandler(this.commentListView).post(new CommentSendFailureTask(this, result));
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

}
