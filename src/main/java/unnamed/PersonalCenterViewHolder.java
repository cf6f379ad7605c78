/*
 * View holder that groups the left and right parts of one personal center row. The constructor
 * ignores its argument, so every field is null until assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

public final class PersonalCenterViewHolder
{
    LinearLayout leftLayout;
    LinearLayout rightLayout;
    ImageView rightIcon;
    ImageView leftIcon;
    TextView leftTitle;
    TextView rightTitle;
    TextView valueView;
    TextView extraView;

    PersonalCenterViewHolder(WeShopPersonalCenterView view
    ) {
        super();
    }
}
