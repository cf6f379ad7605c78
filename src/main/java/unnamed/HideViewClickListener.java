/*
 * Click handler that sets the activity's overlay view to GONE, removing it from layout; the
 * clicked view is not used.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.BaseActivity;

/**
 * Hides the activity's overlay view when clicked.
 */
public final class HideViewClickListener implements View.OnClickListener {
    private BaseActivity activity;

    public HideViewClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.overlayView.setVisibility(View.GONE);
    }
}
