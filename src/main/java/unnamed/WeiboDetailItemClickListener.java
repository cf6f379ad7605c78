/*
 * Click listener for a list dialog on the detail page: the first entries map to the result's
 * actions, and the entry after them retries loading.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3641196.view.WeiboDetailPageView;

public final class WeiboDetailItemClickListener implements DialogInterface.OnClickListener {
    private LoadResult result;
    private Context context;
    private CharSequence[] sequences;
    private WeiboDetailPageView view;

    public WeiboDetailItemClickListener(WeiboDetailPageView view, LoadResult result, Context context,
            CharSequence[] sequences) {
        this.view = view;
        this.result = result;
        this.context = context;
        this.sequences = sequences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With 3 actions, indices 0 to 2 open their action, index 3 reruns the loader unless
        // noRetry is set, and index 4 or higher does nothing.
        if (which < this.result.actions.size()) {
            NavigationHelper.open(this.context, (ActionItem) this.result.actions.get(which), null);
        } else if (which != this.result.actions.size() || this.result.noRetry) {
            // later entries, and the retry entry when retry is hidden, do nothing
        } else {
            new Thread(WeiboDetailPageView.getLoader(this.view)).start();
        }
    }
}
