/*
 * Opens the first shared link from the login screen. When MyApplication.firstLinkSourceId is null
 * or empty it toasts the link-missing message; otherwise it opens an action with id 20, type 10
 * and that source id through NavigationHelper.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3641196.MyApplication;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopLoginView;

public final class ShareUrlFirstClickListener implements android.view.View.OnClickListener
{

    public ShareUrlFirstClickListener(WeShopLoginView loginView)
    {
        view = loginView;
    }

    public final void onClick(View v)
    {
        // The null check runs before equals, so an unset id toasts the message instead of
        // throwing.
        if(MyApplication.firstLinkSourceId == null || MyApplication.firstLinkSourceId.equals(""))
        {
            Toast.makeText(WeShopLoginView.getActivity(view), WeShopLoginView.getActivity(view).getResources().getString(R.string.login_link_missing), Toast.LENGTH_SHORT).show();
        } else
        {
            ActionItem action = new ActionItem();
            action.actionId = 20;
            action.actionType = 10;
            action.sourceId = MyApplication.firstLinkSourceId;
            NavigationHelper.open(WeShopLoginView.getActivity(view), action, null);
        }
    }

    private WeShopLoginView view;
}
