/*
 * Logs in with a phone number and code off the UI thread: it reads both fields, builds the login
 * URL, parses the response into a LoginResult and posts a success or failure runnable to the login
 * view's handler. On success the login token and the logged-in flag are set on this thread before
 * the success runnable is posted, so they are in place when it runs.
 */
package unnamed;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.MyApplication;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopLoginView;

final class LoginRequestRunnable implements Runnable
{
	final LoginClickListener3 clickListener;
	LoginRequestRunnable(LoginClickListener3 listener)
    {	
	    clickListener = listener;    
	}

    public final void run()
    {
        try
        {
            BaseActivity activity = WeShopLoginView.getActivity(clickListener.view);
            String phone = WeShopLoginView.getPhoneInput(clickListener.view).getText().toString();
            String code = WeShopLoginView.getCodeInput(clickListener.view).getText().toString();
            String serverUrl = AppConfig.getServerUrl(activity, "");
            // For phone 12345678901 and code 1234 the URL is the server URL, then
            // "/weshop/login/WsUserLoginByPhone.", the page extension,
            // "?phone=12345678901&code=1234" and the common params; both fields are appended
            // exactly as typed.
            String url = (new StringBuilder(String.valueOf(serverUrl))).append("/weshop/login/WsUserLoginByPhone.").append(AppConfig.pageExtension).append("?phone=").append(phone).append("&code=").append(code).append(AppConfig.getCommonParams(activity)).toString();
            LoginResult result = new LoginResult(HttpClient.request(activity, url, 0, true, false));
            if(result.status.success)
            {
                AppConfig.loginToken = result.loginToken;
                MyApplication.isLoggedIn = true;
                WeShopLoginView.getHandler(clickListener.view).post(new LoginSuccessRunnable(this, result));
            } else
            {
                WeShopLoginView.getHandler(clickListener.view).post(new LoginFailureRunnable(this, result));
            }
        }
        catch(Exception exception)
        {
            // An exception toasts the general load-failure message the same way.
            LoginResult failure = new LoginResult(new XmlNode());
            // The failure result wraps an empty XmlNode only to get a status whose message is then
            // replaced.
            failure.status.message = WeShopLoginView.getActivity(clickListener.view).getString(R.string.load_failed);
            WeShopLoginView.getHandler(clickListener.view).post(new LoginFailureRunnable(this, failure));
            exception.printStackTrace();
        }
    }
}
