/*
 * Checks the phone field before asking for a code: an empty field shows one toast, any length
 * other than 11 shows another, and only an 11-character entry starts the send-code request thread
 * together with a 60-second countdown on the button.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopLoginView;

public final class SendCodeClickListener implements View.OnClickListener
{
	final WeShopLoginView view;

	public SendCodeClickListener(WeShopLoginView loginView)
	{
		view = loginView;
	}

	public final void onClick(View v)
	{
		if (WeShopLoginView.getPhoneInput(view).getText().length() == 0)
		{
			Toast.makeText(WeShopLoginView.getActivity(view), R.string.phone_empty, Toast.LENGTH_LONG).show();
		} else
		if (WeShopLoginView.getPhoneInput(view).getText().length() != 11)
		{
			Toast.makeText(WeShopLoginView.getActivity(view), R.string.phone_length, Toast.LENGTH_LONG).show();
		} else
		{
			(new Thread(new SendCodeRequestRunnable(this))).start();
			(new CountdownTask(view)).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] {
				Integer.valueOf(60)
			});
		}
	}
}
