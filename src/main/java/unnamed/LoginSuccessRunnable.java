/*
 * Runs on the login view's handler after a successful login: it toasts the server's status message
 * and then finishes the login view's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable
{

    LoginSuccessRunnable(LoginRequestRunnable task, LoginResult result)
    {
        loginTask = task;
        response = result;
    }

    public final void run()
    {
        Toast.makeText(WeShopLoginView.getActivity(loginTask.clickListener.view), response.status.message, Toast.LENGTH_SHORT).show();
        WeShopLoginView.getActivity(loginTask.clickListener.view).finish();
    }

    private LoginRequestRunnable loginTask;
    private LoginResult response;
}
