package unnamed;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.MyApplication;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopLoginView;

/**
 * Logs in with phone and code off the UI thread. Success and failure are each posted to the view's
 * handler.
 */
final class LoginRequestRunnable implements Runnable
{
	final LoginClickListener3 clickListener;
	LoginRequestRunnable(LoginClickListener3 loginclicklistener)
    {	
	    clickListener = loginclicklistener;    
	}

    public final void run()
    {
        try
        {
            BaseActivity baseactivity = WeShopLoginView.getActivity(clickListener.view);
            String s1 = WeShopLoginView.getPhoneInput(clickListener.view).getText().toString();
            String s2 = WeShopLoginView.getCodeInput(clickListener.view).getText().toString();
            String s3 = AppConfig.getServerUrl(baseactivity, "");
            // The URL is base + "/weshop/login/WsUserLoginByPhone." + suffix + "?phone=" + phone +
            // "&code=" + code + common params.
            String s4 = (new StringBuilder(String.valueOf(s3))).append("/weshop/login/WsUserLoginByPhone.").append(AppConfig.pageExtension).append("?phone=").append(s1).append("&code=").append(s2).append(AppConfig.getCommonParams(baseactivity)).toString();
            LoginResult loginresult = new LoginResult(HttpClient.request(baseactivity, s4, 0, true, false));
            if(loginresult.status.success)
            {
                // The token is stored globally here on the worker thread, before the success
                // runnable is posted.
                AppConfig.loginToken = loginresult.loginToken;
                MyApplication.isLoggedIn = true;
                WeShopLoginView.getHandler(clickListener.view).post(new LoginSuccessRunnable(this, loginresult));
            } else
            {
                WeShopLoginView.getHandler(clickListener.view).post(new LoginFailureRunnable(this, loginresult));
            }
        }
        catch(Exception exception)
        {
            // An exception toasts the general load-failure message the same way.
            LoginResult failure = new LoginResult(new XmlNode());
            failure.status.message = WeShopLoginView.getActivity(clickListener.view).getString(R.string.load_failed);
            WeShopLoginView.getHandler(clickListener.view).post(new LoginFailureRunnable(this, failure));
            exception.printStackTrace();
        }
    }
}
