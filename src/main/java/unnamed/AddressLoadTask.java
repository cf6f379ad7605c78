/*
 * Fetches the receiver addresses through ApiClient; on success with data it stores the result on
 * the view and shows it. A failed status opens a notice dialog with the returned message and a
 * close button backed by RetryListener, and exceptions are only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopReceiverAddressMgtView;

public final class AddressLoadTask
  implements Runnable
{
  private WeShopReceiverAddressMgtView view;

  public AddressLoadTask(WeShopReceiverAddressMgtView mgtView)
  {
    this.view = mgtView;
  }

  @Override
  public final void run()
  {
    try
    {
      ApiResult result = ApiClient.getReceiverAddresses(WeShopReceiverAddressMgtView.getActivity(this.view));
      if (result.status.success)
      {
        // A successful result without data leaves the view unchanged and shows no dialog.
        if (result.hasData)
        {
          WeShopReceiverAddressMgtView.setAddressResult(this.view, result);
          WeShopReceiverAddressMgtView.showAddresses(this.view);
        }
      }
      else
      {
        new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(this.view)).setIcon(R.drawable.dialog_icon).setTitle(R.string.notice).setMessage(result.status.message).setNeutralButton(R.string.close, new RetryListener(this)).show();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
