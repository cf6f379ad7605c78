/*
 * Shows a long toast with a server status message on the activity of the listener's ActionView. It
 * is posted to the view's handler.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.view.ActionView;

final class ToastMessageRunnable implements Runnable {

    private SpinnerItemSelectedListener parent;
    private String message;

    ToastMessageRunnable(SpinnerItemSelectedListener listener, String message) {
        parent = listener;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(ActionView.getActivity(parent.view), message, Toast.LENGTH_LONG).show();
    }
}
