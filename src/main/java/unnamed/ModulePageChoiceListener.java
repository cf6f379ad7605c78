/*
 * Handles a pick in a choice dialog built from a load result. The first indexes open the result's
 * actions, and the index right after them reloads the module page on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3641196.view.ModulePageView;

public final class ModulePageChoiceListener implements DialogInterface.OnClickListener {
    private ModulePageView view;
    private LoadResult result;
    private Context context;
    private CharSequence[] items;

    public ModulePageChoiceListener(ModulePageView view,
            LoadResult result,Context context,
            CharSequence[] items) {
        this.view = view;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With 3 actions, picks 0 to 2 open an action, 3 retries unless noRetry is set, and any
        // higher index does nothing.
        if (which < result.actions.size()) {
            NavigationHelper.open(
                context,
                (ActionItem) result.actions.get(which),
                null
            );
        } else if (which == result.actions.size() && !result.noRetry) {
            new Thread(ModulePageView.getLoadRunnable(this.view)).start();
        }
    }
}
