/*
 * Shows a long toast with an exception's message on the activity of the listener's ActionView. It
 * runs once SpinnerItemSelectedListener posts it to the view's handler.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.view.ActionView;

final class ToastErrorRunnable implements Runnable {

    private SpinnerItemSelectedListener parent;
    private Exception exception;

    ToastErrorRunnable(SpinnerItemSelectedListener listener, Exception exception) {
        parent = listener;
        this.exception = exception;
    }

    public final void run() {
        Toast.makeText(ActionView.getActivity(parent.view), exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}
