/*
 * Runs a cooldown on the login view's send-code button: the button is disabled before the task
 * starts, the background loop publishes the remaining seconds once a second into the button text,
 * and when the loop ends the button is enabled again with its normal label.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask
{
	private WeShopLoginView view;

	CountdownTask(WeShopLoginView loginView)
	{
		super();
		view = loginView;
	}

	protected final Object doInBackground(Object params[])
	{
		return runCountdown((Integer[])params);
	}

	protected final void onPostExecute(Object result)
	{
		WeShopLoginView.getSendCodeButton(view).setEnabled(true);
		WeShopLoginView.getSendCodeButton(view).setText(R.string.login_send_code);
	}

	protected final void onProgressUpdate(Object params[])
	{
		Integer seconds[] = (Integer[])params;
		// The "#" in the countdown string is replaced by the seconds left.
		WeShopLoginView.getSendCodeButton(view).setText(WeShopLoginView.getActivity(view).getString(R.string.login_countdown).replace("#", String.valueOf(seconds[0])));
	}

	protected final void onPreExecute()
	{
		WeShopLoginView.getSendCodeButton(view).setEnabled(false);
	}

	private Void runCountdown(Integer seconds[])
	{
		// The loop includes 0, so a start of 60 publishes 61 values from 60 down to 0 and lasts
		// about 61 seconds; an interrupted sleep is only logged and the count goes on.
		for (int i = seconds[0].intValue(); i >= 0; i--)
		{
			publishProgress(new Integer[] {
				Integer.valueOf(i)
			});
			try
			{
				Thread.sleep(1000L);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}

		return null;
	}
}
