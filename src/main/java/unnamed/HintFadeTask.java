/*
 * Runnable that fades the HTML activity's hint view from fully opaque to transparent over one
 * second and then marks it gone.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3641196.HtmlModeActivity;

/**
 * Task that hides the hint view when the timeout is reached
 */
public final class HintFadeTask implements Runnable {

    private HtmlModeActivity activity;

    public HintFadeTask(HtmlModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(1000);
        HtmlModeActivity.getHintView(activity).startAnimation(animation);
        // Setting GONE right after starting the animation takes the view out of the layout at
        // once, not when the fade ends.
        HtmlModeActivity.getHintView(activity).setVisibility(View.GONE);
    }
}
