package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3641196.HtmlModeActivity;

/**
 * Any touch, not just a tap, restores the panels when hint mode is on and the reveal button shows.
 */
final class ControlsRevealTouchListener implements View.OnTouchListener {

    private HtmlModeInitTask host;

    ControlsRevealTouchListener(HtmlModeInitTask host) {
        super();
        this.host = host;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // If hint mode is enabled and the revealButton is visible, restore the toolbar
        if (host.owner.activity.config.hintEnabled && HtmlModeActivity.getRevealButton(host.owner.activity).getVisibility() == View.VISIBLE) {
            // Hide the small button and show the toolbar and the controls panel
            HtmlModeActivity.getRevealButton(host.owner.activity).setVisibility(View.GONE);
            HtmlModeActivity.getToolbarPanel(host.owner.activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getControlsPanel(host.owner.activity).setVisibility(View.VISIBLE);
        }
        // Focus is requested on down and up if v lacks it; returning false lets v handle the touch
        // too.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_DOWN:
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;
        }
        return false;
    }
}
