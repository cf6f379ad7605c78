/*
 * Closes the dialog whose button was pressed. The cart view passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.view.WeShopOrderCartView;

public final class OrderCartDismissListener implements DialogInterface.OnClickListener 
{
	public OrderCartDismissListener(WeShopOrderCartView view) 
	{	
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();
	}
}
