/*
 * Drives a step-by-step scroll of a MyScrollViewTo. Each message adds the step to the offset,
 * scrolls the target there, and posts the next message 5 ms later. It stops once the offset is 0
 * or scrolling is turned off.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3641196.component.MyScrollViewTo;

public final class ScrollToHandler extends Handler {

    private MyScrollViewTo scrollView;

    public ScrollToHandler(MyScrollViewTo scrollView) {
        this.scrollView = scrollView;
    }

    public final void handleMessage(Message msg) {
        if (MyScrollViewTo.getOffset(scrollView) == 0 || !MyScrollViewTo.isScrolling(scrollView)) {
        } else {
            MyScrollViewTo.addToOffset(scrollView, MyScrollViewTo.getStep(scrollView));
            // When the step and the new offset have opposite signs, the offset snaps to 0, which
            // ends the scroll at the next message. For example, offset 10 with step -4 gives 6,
            // which is then set to 0.
            if ((MyScrollViewTo.getStep(scrollView) < 0 && MyScrollViewTo.getOffset(scrollView) > 0) || (MyScrollViewTo.getStep(scrollView) > 0 && MyScrollViewTo.getOffset(scrollView) < 0)) {
                MyScrollViewTo.setOffset(scrollView, 0);
            }
            MyScrollViewTo.getScrollTarget(scrollView).scrollTo(0, MyScrollViewTo.getOffset(scrollView));
            sendEmptyMessageDelayed(0, 5L);
        }
    }
}
