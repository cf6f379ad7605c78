package unnamed;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopLoginView;

/**
 * Sends the phone-code request off the UI thread. Only failures are posted back, a thrown request
 * with the general load-failure message; on success the countdown is the only feedback.
 */
final class SendCodeRequestRunnable implements Runnable
{
	final SendCodeClickListener clickListener;

	SendCodeRequestRunnable(SendCodeClickListener listener)
	{
		clickListener = listener;
	}

	public final void run()
	{
		try
		{
			BaseActivity activity = WeShopLoginView.getActivity(clickListener.view);
			String phone = WeShopLoginView.getPhoneInput(clickListener.view).getText().toString();
			String serverUrl = AppConfig.getServerUrl(activity, "");
			// Builds base + "/weshop/login/WsUserLoginSendPhoneCode." + suffix + "?phone=" + input
			// + common params, with the phone text exactly as typed.
			String url = (new StringBuilder(String.valueOf(serverUrl))).append("/weshop/login/WsUserLoginSendPhoneCode.").append(AppConfig.pageExtension).append("?phone=").append(phone).append(AppConfig.getCommonParams(activity)).toString();
			LoadResult result = new LoadResult(HttpClient.request(activity, url, 0, true, false).getNode("StatusInfo"));
			if (!result.success)
			{
				WeShopLoginView.getHandler(clickListener.view).post(new SendCodeResultRunnable(this, result));
			}
		}
		catch (Exception exception)
		{
			// An exception shows the general load-failure message the same way.
			LoadResult failure = new LoadResult(new XmlNode());
			failure.message = WeShopLoginView.getActivity(clickListener.view).getString(R.string.load_failed);
			WeShopLoginView.getHandler(clickListener.view).post(new SendCodeResultRunnable(this, failure));
			exception.printStackTrace();
		}
	}
}
