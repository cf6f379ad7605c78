/*
 * Caches the five views of one shop row so a recycled row skips findViewById; the constructor's
 * argument is not kept.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3641196.component.RoundImageView;
import cn.zhui.client3641196.view.WeShopAroundView;

public final class AroundShopViewHolder {
    RoundImageView photo;
    TextView discountText;
    TextView nameText;
    TextView hoursText;
    TextView distanceText;

    public AroundShopViewHolder(WeShopAroundView aroundView) {        
    }

}
