package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3641196.HtmlModeActivity;
import cn.zhui.client3641196.R;

/**
 * Touch handler for v: vertical moves shift v together with the controls panel, and a lift may go
 * back or ask to exit.
 */
final class HtmlTouchListener implements View.OnTouchListener {

    final HtmlModeInitTask host;

    HtmlTouchListener(HtmlModeInitTask host) {
        super();
        this.host = host;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        switch (event.getAction()) {
            // Finger pressed down to screen
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setTouchStartY(host.owner.activity, (int) event.getRawY());
                HtmlModeActivity.setDragging(host.owner.activity, false);
                HtmlModeActivity.setMoved(host.owner.activity, false);
                break;
            // Finger lifted up from screen
            case MotionEvent.ACTION_UP:
                // A lift that ends a tap goes back or asks to exit; one that ends a drag only clears
                // it. The lift is consumed either way, so the button's click does not act on it too.
                result = true;
                if (!HtmlModeActivity.isDragging(host.owner.activity)) {
                    if (host.owner.activity.webView.canGoBack()) {
                        host.owner.activity.webView.goBack();
                    } else {
                        new AlertDialog.Builder(host.owner.activity)
                                .setIcon(R.drawable.dialog_icon)
                                .setTitle(R.string.notice)
                                .setMessage(R.string.exit_app)
                                .setPositiveButton(R.string.ok, new ExitConfirmClickListener(this))
                                .setNegativeButton(R.string.cancel, new ExitCancelClickListener(this)).show();
                    }
                } else {
                    HtmlModeActivity.setDragging(host.owner.activity, false);
                }
                break;
            // Finger moves on the screen
            case MotionEvent.ACTION_MOVE: {
                int y = (int) event.getRawY() - HtmlModeActivity.getTouchStartY(host.owner.activity);
                int left = v.getLeft();
                int leftPanel = HtmlModeActivity.getControlsPanel(host.owner.activity).getLeft();
                int top = v.getTop() + y;
                int right = v.getRight();
                int rightPanel = HtmlModeActivity.getControlsPanel(host.owner.activity).getRight();
                int bottom = v.getBottom() + y;
                // A drag starts once the shift is more than 5 px either way, so small jitter is
                // ignored; once the moved flag is set, every move follows the finger.
                if (HtmlModeActivity.isMoved(host.owner.activity) || ((Math.abs(top - v.getTop()) > 5) || (Math.abs(bottom - v.getBottom()) > 5))) {
                    // Clamp to the top edge and keep the height; e.g. top -12 with height 80
                    // becomes 0..80.
                    if (top < 0) {
                        top = 0;
                        bottom = top + v.getHeight();
                    }
                    // This clamp runs after the top one, so the bottom limit wins if both apply.
                    if (bottom > HtmlModeActivity.getBottomLimit(host.owner.activity)) {
                        bottom = HtmlModeActivity.getBottomLimit(host.owner.activity);
                        top = bottom - v.getHeight();
                    }
                    v.layout(left, top, right, bottom);
                    // The panel takes the same vertical span, so the two stay aligned.
                    HtmlModeActivity.getControlsPanel(host.owner.activity).layout(leftPanel, top, rightPanel, bottom);
                    // Resetting the start point makes the next move relative to this one.
                    HtmlModeActivity.setTouchStartY(host.owner.activity, (int) event.getRawY());
                    HtmlModeActivity.setMoved(host.owner.activity, true);
                    HtmlModeActivity.setDragging(host.owner.activity, true);
                }
                break;
            }
        }
        // Return value tells if the event was consumed or not
        return result;
    }
}
