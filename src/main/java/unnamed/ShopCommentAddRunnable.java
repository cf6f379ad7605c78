/*
 * Applies a posted comment to the shop detail page on the UI thread. It clears and unfocuses the
 * reply input, hides the keyboard, puts the new comment at the top of the detail's comment list
 * and then selects tab 0. When the list already holds three or more, the item at index 2 is
 * dropped first, so the count stays the same.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopDetailPageView;

import java.util.ArrayList;

final class ShopCommentAddRunnable implements Runnable {
    private DetailCommentSendTask task;
    private CommentSendResult result;
    
    ShopCommentAddRunnable(DetailCommentSendTask task, CommentSendResult result) {
        this.task = task;
        this.result = result;
    }
    
    @Override
    public final void run() {
        // 清空评论输入框
        WeShopDetailPageView.getReplyInput(this.task.owner.pageView).setText("");
        // 隐藏输入法
        InputMethodManager imm = WeShopDetailPageView.getInputMethodManager(this.task.owner.pageView);
        imm.hideSoftInputFromWindow(WeShopDetailPageView.getReplyInput(this.task.owner.pageView).getWindowToken(), 0);
        // 恢复输入框背景
        WeShopDetailPageView.getReplyInput(this.task.owner.pageView).setBackgroundResource(R.drawable.input_bg);
        WeShopDetailPageView.getReplyInput(this.task.owner.pageView).clearFocus();
        // 列表不足3条时，直接将评论插入到第1条
        if (WeShopDetailPageView.getDetail(this.task.owner.pageView).comments.items != null && WeShopDetailPageView.getDetail(this.task.owner.pageView).comments.items.size() > 0) {
            // Only the upper bound of 2 decides the branch here. For example, 2 items become 3,
            // with the new one first.
            if (WeShopDetailPageView.getDetail(this.task.owner.pageView).comments.items.size() > 0 && WeShopDetailPageView.getDetail(this.task.owner.pageView).comments.items.size() <= 2) {
                WeShopDetailPageView.getDetail(this.task.owner.pageView).comments.items.add(0, this.result.comment);
                WeShopDetailPageView.getCommentAdapter(this.task.owner.pageView).notifyDataSetChanged();
            } else {// 大于2条的情况下，移除第3条，然后将评论添加到第1条
                // For example, three items A, B, C become new, A, B.
                WeShopDetailPageView.getDetail(this.task.owner.pageView).comments.items.remove(2);
                WeShopDetailPageView.getDetail(this.task.owner.pageView).comments.items.add(0, this.result.comment);
                WeShopDetailPageView.getCommentAdapter(this.task.owner.pageView).notifyDataSetChanged();
            }
        } else {
            // With a null or empty list, a new list holds only the new comment and gets a new
            // DetailCommentAdapter, and the comment list view is made visible.
            WeShopDetailPageView.getDetail(this.task.owner.pageView).comments.items = new ArrayList<>();
            WeShopDetailPageView.getCommentListView(this.task.owner.pageView).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getDetail(this.task.owner.pageView).comments.items.add(this.result.comment);
            WeShopDetailPageView.setCommentAdapter(this.task.owner.pageView, new DetailCommentAdapter(this.task.owner.pageView, WeShopDetailPageView.getDetail(this.task.owner.pageView).comments.items));
            WeShopDetailPageView.getCommentListView(this.task.owner.pageView).setAdapter(WeShopDetailPageView.getCommentAdapter(this.task.owner.pageView));
        }
        // Tab 0 is selected after either branch.
        this.task.owner.pageView.setTab(0);
    }
}
