package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.MyCouponActivity;

public final class DetailedCouponViewHolder {
  TextView codeText;
  TextView dateText;
  TextView detailButton;
  ImageView icon;
  TextView statusText;
  TextView subtitleText;
  TextView titleText;
  TextView useButton;

  DetailedCouponViewHolder(MyCouponActivity activity) {

  }
}
