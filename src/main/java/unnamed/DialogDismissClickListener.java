package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3641196.MyCouponActivity;

public final class DialogDismissClickListener implements View.OnClickListener {

    private MyCouponActivity activity;
    private Dialog dialog;

    public DialogDismissClickListener(MyCouponActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed first; then the list is loaded again from the server, so it
        // shows the coupon just redeemed.
        dialog.dismiss();
        MyCouponActivity.refreshCoupons(activity);
    }
}
