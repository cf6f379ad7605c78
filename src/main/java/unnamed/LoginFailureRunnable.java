package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.view.WeShopLoginView;

final class LoginFailureRunnable implements Runnable
{

    LoginFailureRunnable(LoginRequestRunnable task, LoginResult result)
    {
        loginTask = task;
        response = result;
    }

    /**
     * Shows the server's message, or the general load-failure one when the request threw. The
     * screen stays open, so the user can retry.
     */
    public final void run()
    {
        Toast.makeText(WeShopLoginView.getActivity(loginTask.clickListener.view), response.status.message, Toast.LENGTH_SHORT).show();
    }

    private LoginRequestRunnable loginTask;
    private LoginResult response;
}
