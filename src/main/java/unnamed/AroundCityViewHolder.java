/*
 * Holds the name text view of one city row, cached in its tag.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3641196.view.WeShopAroundView;

public final class AroundCityViewHolder {
    TextView nameText;

    public AroundCityViewHolder(WeShopAroundView aroundView) {

    }

}
