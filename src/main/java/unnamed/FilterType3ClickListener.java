/*
 * Handles a click by building an ActionItem of type 232 with parameter "FilterType=3", recording
 * that type on the WeShopUserInfoView first, then opening the action through NavigationHelper from
 * the view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopUserInfoView;

public final class FilterType3ClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;

    public FilterType3ClickListener(WeShopUserInfoView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionItem action = new ActionItem();
        action.actionType = 232;
        WeShopUserInfoView.setActionType(view, 232);

        action.actionParam = "FilterType=3";
        NavigationHelper.open(
                WeShopUserInfoView.getActivity(view), action, null);
    }
}
