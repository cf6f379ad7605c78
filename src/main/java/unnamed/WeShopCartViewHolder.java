/*
 * Caches the views of one cart row (two layouts, two images and seven text views) so code in this
 * package can fill them; the constructor keeps nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.view.WeShopCartView;

public final class WeShopCartViewHolder {
    ImageView shopImage;
    LinearLayout topLayout;
    LinearLayout bottomLayout;
    ImageView icon;
    TextView nameText;
    TextView priceText;
    TextView countText;
    TextView statusText;
    TextView timeText;
    TextView discountText;
    TextView totalText;

    WeShopCartViewHolder(WeShopCartView view) {    }
}
