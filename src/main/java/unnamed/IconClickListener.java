/*
 * Opens the first item of the icon task's list through NavigationHelper, then cancels the pending
 * hint runnable and hides the hint view; an empty list makes the click do nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.HtmlModeActivity;

/**
 * An event that is triggered when the user clicks the floating icon.
 */
final class IconClickListener implements View.OnClickListener {

    private IconLoadTask task;

    IconClickListener(IconLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View view) {
        if (task.items.size() > 0) {
            NavigationHelper.open(task.activity, (ActionItem) task.items.get(0), null);
            task.activity.hintHandler.removeCallbacks(HtmlModeActivity.getHintRunnable(task.activity));
            HtmlModeActivity.getHintView(task.activity).setVisibility(View.GONE);
        }
    }
}
