/*
 * Opens OptionListActivity for a result when user info options are clicked. The intent is flagged
 * as extended and as coming from user info, and the view's hide-account setting is passed as a
 * boolean.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.OptionListActivity;
import cn.zhui.client3641196.view.WeShopUserInfoView;

public final class UserInfoOptionsListener implements View.OnClickListener{
    private WeShopUserInfoView view;

    public UserInfoOptionsListener(WeShopUserInfoView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopUserInfoView.getActivity(view),
                OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("isFromUserInfo", true);
        // Only "1" and "0" set the extra. Any other value leaves HideAccount out of the intent.
        if (WeShopUserInfoView.getHideAccount(view).equals("1")) {
            intent.putExtra("HideAccount", true);
        } else if (WeShopUserInfoView.getHideAccount(view).equals("0")) {
            intent.putExtra("HideAccount", false);
        }
        WeShopUserInfoView.getActivity(view).startActivityForResult(intent, 60234);
    }
}
