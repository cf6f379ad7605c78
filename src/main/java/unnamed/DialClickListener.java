/*
 * Opens the phone dialer prefilled with the shop's number when there is one; placing the call is
 * left to the user.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3641196.view.WeShopAroundDetailView;

public final class DialClickListener implements View.OnClickListener {
    private WeShopAroundDetailView view;
    private ShopInfo shopInfo;

    public DialClickListener(WeShopAroundDetailView view,
            ShopInfo shopInfo) {
        this.view = view;
        this.shopInfo = shopInfo;
    }

    @Override
    public final void onClick(View v) {
        // An empty number does nothing; phone must not be null, since equals is called on it.
        if (!shopInfo.phone.equals("")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shopInfo.phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WeShopAroundDetailView.getActivity(view).startActivity(intent);
        }
    }
}
