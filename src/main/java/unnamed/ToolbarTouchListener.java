package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3641196.HtmlModeActivity;

/**
 * Touch handler for v: vertical moves shift v with the toolbar panel, and a lift can hide both
 * panels.
 */
final class ToolbarTouchListener implements View.OnTouchListener {

    private HtmlModeInitTask host;

    ToolbarTouchListener(HtmlModeInitTask host) {
        super();
        this.host = host;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Finger pressed down to screen
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setTouchStartY(host.owner.activity, (int) event.getRawY());
                HtmlModeActivity.setMoved(host.owner.activity, false);
                HtmlModeActivity.setDragging(host.owner.activity, false);
                break;
            // Finger lifted up from screen
            case MotionEvent.ACTION_UP:
                // A lift that ends a tap, not a drag, hides the panels unless the reveal button
                // already shows.
                if (!HtmlModeActivity.isDragging(host.owner.activity) && HtmlModeActivity.getRevealButton(host.owner.activity).getVisibility() != View.VISIBLE) {
                    // Hide the toolbar and the controls panel and reveal the small button
                    HtmlModeActivity.getRevealButton(host.owner.activity).setVisibility(View.VISIBLE);
                    HtmlModeActivity.getToolbarPanel(host.owner.activity).setVisibility(View.GONE);
                    HtmlModeActivity.getControlsPanel(host.owner.activity).setVisibility(View.GONE);
                }
                // Terminate drag mode
                HtmlModeActivity.setDragging(host.owner.activity, false);
                break;
            // Finger moves on the screen
            case MotionEvent.ACTION_MOVE: {
                int y = (int) event.getRawY() - HtmlModeActivity.getTouchStartY(host.owner.activity);
                // Here left and right come from the toolbar, and leftPanel and rightPanel from v;
                // this is the reverse of HtmlTouchListener.
                int left = HtmlModeActivity.getToolbarPanel(host.owner.activity).getLeft();
                int leftPanel = v.getLeft();
                int top = v.getTop() + y;
                int right = HtmlModeActivity.getToolbarPanel(host.owner.activity).getRight();
                int rightPanel = v.getRight();
                int bottom = v.getBottom() + y;
                // A drag starts once the shift is more than 5 px either way; once the moved flag is
                // set, every move follows the finger.
                if (HtmlModeActivity.isMoved(host.owner.activity) || ((Math.abs(top - v.getTop()) > 5) || (Math.abs(bottom - v.getBottom()) > 5))) {
                    // Keep v's height while pinning it to the top edge.
                    if (top < 0) {
                        top = 0;
                        bottom = top + v.getHeight();
                    }
                    // Applied after the top clamp, so the bottom limit takes precedence.
                    if (bottom > HtmlModeActivity.getBottomLimit(host.owner.activity)) {
                        bottom = HtmlModeActivity.getBottomLimit(host.owner.activity);
                        top = bottom - v.getHeight();
                    }
                    // v and the toolbar share the new vertical span.
                    v.layout(leftPanel, top, rightPanel, bottom);
                    HtmlModeActivity.getToolbarPanel(host.owner.activity).layout(left, top, right, bottom);
                    HtmlModeActivity.setTouchStartY(host.owner.activity, (int) event.getRawY());
                    HtmlModeActivity.setMoved(host.owner.activity, true);
                    HtmlModeActivity.setDragging(host.owner.activity, true);
                }
                break;
            }
        }
        // Return value tells if the event was consumed or not
        return false;
    }
}
