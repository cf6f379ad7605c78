/*
 * Routes activity results to an ActionView and holds them until the view is ready. Only RESULT_OK
 * results are handled; all others are dropped.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client3641196.view.ActionView;

public final class ActivityResultHandler implements ActivityResultListener {

    private ActionView view;

    public ActivityResultHandler(ActionView view) {
        this.view = view;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Until the view is ready, keep the result and deliver it later
            if (!ActionView.isReady(view)) {
                // Only one held result is kept. A second result arriving before readiness
                // overwrites the first.
                ActionView.setPendingRequestCode(view, requestCode);
                ActionView.setPendingResultCode(view, resultCode);
                ActionView.setPendingData(view, data);
                ActionView.setHasPendingResult(view, true);
            } else {
                // Clears the pending flag before delivering directly, so a stored older result is
                // not replayed later.
                ActionView.setHasPendingResult(view, false);
                view.handleActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
