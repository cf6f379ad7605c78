/*
 * A dialog click listener whose click does nothing; its constructor ignores the login view it is
 * given.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.view.WeShopLoginView;

public final class EmptyDialogClickListener implements android.content.DialogInterface.OnClickListener
{

    public EmptyDialogClickListener(WeShopLoginView view)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
