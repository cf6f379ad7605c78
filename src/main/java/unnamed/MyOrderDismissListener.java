/*
 * Closes the dialog whose button was pressed. The order view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.view.WeShopMyOrderView;

public final class MyOrderDismissListener implements DialogInterface.OnClickListener 
{
	public MyOrderDismissListener(WeShopMyOrderView view) 
	{
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();
	}
}
