/*
 * View holder for one personal center card row that only groups the row's views in package-private
 * fields. The constructor ignores its argument and sets nothing, so each field stays null until
 * the caller assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.component.LayoutImageView;
import cn.zhui.client3641196.component.RoundImageView;
import cn.zhui.client3641196.view.WeShopPersonalCenterView;

public final class PersonalCenterCardHolder
{
    RoundImageView avatarView;
    TextView nameView;
    TextView statusView;
    TextView addressView;
    TextView phoneView;
    LayoutImageView imageView;
    LinearLayout container;
    View divider;
    ImageView arrowIcon;

    PersonalCenterCardHolder(WeShopPersonalCenterView view)
    {
        super();
    }
}
