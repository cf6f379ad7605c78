package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopCommentListView;

final class CommentApprovalClickListener implements View.OnClickListener {
    
    final CommentAdapter adapter;
    final CommentItem comment;
    final CommentViewHolder holder;

    CommentApprovalClickListener(CommentAdapter adapter, CommentItem comment, CommentViewHolder holder) {
        this.adapter = adapter;
        this.comment = comment;
        this.holder = holder;
    }

	@Override
    public final void onClick(View v) {
        // The progress dialog and the request thread start only when a network is available;
        // otherwise the tap is ignored.
		if (DensityUtil.isNetworkAvailable(this.adapter.activity)) {
            WeShopCommentListView.getProgressDialog(adapter.listView).show();
            new Thread(new CommentApprovalRunnable(this)).start();
    	}
    }
}
