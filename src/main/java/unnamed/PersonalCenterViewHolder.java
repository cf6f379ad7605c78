package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

/**
 * Holds one personal center row's views. The constructor sets nothing, so the caller assigns every
 * field.
 */
public final class PersonalCenterViewHolder
{
    LinearLayout topLayout;
    LinearLayout bottomLayout;
    ImageView rightIcon;
    ImageView leftIcon;
    TextView titleView;
    TextView subtitleView;
    TextView valueView;
    TextView extraView;

    PersonalCenterViewHolder(WeShopPersonalCenterView view
    ) {
        super();
    }
}
