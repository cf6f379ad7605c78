/*
 * Dialog button handler that only dismisses the dialog it belongs to; it does not keep the list
 * view passed in.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.view.WeShopCommentListView;

public final class CommentDialogDismissListener implements DialogInterface.OnClickListener
{
	public CommentDialogDismissListener(WeShopCommentListView listView)
	{
		
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
