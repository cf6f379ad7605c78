package unnamed;

import cn.zhui.client3641196.view.WeShopDetailPageView;

final class DetailCommentSendFailureTask implements Runnable {
    private DetailCommentSendTask task;
    private CommentSendResult result;
    
    DetailCommentSendFailureTask(DetailCommentSendTask task, CommentSendResult result) {
        this.task = task;
        this.result = result;
    }
    
    /**
     * Only shows the status message carried by the result on the page view.
     */
    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(this.task.owner.pageView, WeShopDetailPageView.getActivity(this.task.owner.pageView), this.result.status.message);
    }
}
