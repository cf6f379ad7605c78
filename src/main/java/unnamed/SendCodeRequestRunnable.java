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

	SendCodeRequestRunnable(SendCodeClickListener sendcodeclicklistener)
	{
		clickListener = sendcodeclicklistener;
	}

	public final void run()
	{
		try
		{
			BaseActivity baseactivity = WeShopLoginView.getActivity(clickListener.view);
			String s2 = WeShopLoginView.getPhoneInput(clickListener.view).getText().toString();
			String s3 = AppConfig.getServerUrl(baseactivity, "");
			// Builds base + "/weshop/login/WsUserLoginSendPhoneCode." + suffix + "?phone=" + input
			// + common params, with the phone text exactly as typed.
			String s4 = (new StringBuilder(String.valueOf(s3))).append("/weshop/login/WsUserLoginSendPhoneCode.").append(AppConfig.pageExtension).append("?phone=").append(s2).append(AppConfig.getCommonParams(baseactivity)).toString();
			LoadResult loadresult = new LoadResult(HttpClient.request(baseactivity, s4, 0, true, false).getNode("StatusInfo"));
			if (!loadresult.success)
			{
				WeShopLoginView.getHandler(clickListener.view).post(new SendCodeResultRunnable(this, loadresult));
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
