/*
 * On click, builds an ActionItem of type 241 with no parameter, records that type on the
 * WeShopUserInfoView, and opens the action through NavigationHelper from the view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopUserInfoView;

public final class UserInfoRequestListener implements View.OnClickListener {
    private WeShopUserInfoView view;

    public UserInfoRequestListener(WeShopUserInfoView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionItem action = new ActionItem();
        action.actionType = 241;
        WeShopUserInfoView.setActionType(view, 241);
        NavigationHelper.open(WeShopUserInfoView.getActivity(view), action, null);
    }
}
