/*
 * Runs on the login view's handler to show a send-code result's message through the login view's
 * showMessage; SendCodeRequestRunnable posts it only for a failed status or a thrown request.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopLoginView;

final class SendCodeResultRunnable
    implements Runnable
{

    SendCodeResultRunnable(SendCodeRequestRunnable task, LoadResult result)
    {
        requestTask = task;
        this.result = result;
    }

    public final void run()
    {
        WeShopLoginView.showMessage(requestTask.clickListener.view, WeShopLoginView.getActivity(requestTask.clickListener.view), result.message);
    }

    private SendCodeRequestRunnable requestTask;
    private LoadResult result;
}
