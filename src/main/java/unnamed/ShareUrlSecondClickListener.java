/*
 * Opens the second shared link from the login screen, the same as ShareUrlFirstClickListener
 * except that it reads MyApplication.secondLinkSourceId: a null or empty id toasts the
 * link-missing message, and any other id opens an action with id 20, type 10 and that source id
 * through NavigationHelper.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3641196.MyApplication;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopLoginView;

public final class ShareUrlSecondClickListener implements android.view.View.OnClickListener
{

    public ShareUrlSecondClickListener(WeShopLoginView loginView)
    {
        view = loginView;
    }

    public final void onClick(View v)
    {
        // The null check runs before equals, so an unset id toasts the message instead of
        // throwing.
        if(MyApplication.secondLinkSourceId == null || MyApplication.secondLinkSourceId.equals(""))
        {
            Toast.makeText(WeShopLoginView.getActivity(view), WeShopLoginView.getActivity(view).getResources().getString(R.string.login_link_missing), Toast.LENGTH_SHORT).show();
        } else
        {
            ActionItem action = new ActionItem();
            action.actionId = 20;
            action.actionType = 10;
            action.sourceId = MyApplication.secondLinkSourceId;
            NavigationHelper.open(WeShopLoginView.getActivity(view), action, null);
        }
    }

    private WeShopLoginView view;
}
