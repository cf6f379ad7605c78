/*
 * Caches the left and right cell views of a shop home row so ShopHomeAdapter can rebind a recycled
 * row, resizing image boxes and hiding the right cell, without looking views up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3641196.view.WeShopShopHomeView;

public final class ShopHomeViewHolder {
	ImageView leftImage;
	RelativeLayout leftImageBox;
	LinearLayout leftRow;
	TextView leftPrice;
	TextView leftTitle;
	ImageView rightImage;
	RelativeLayout rightImageBox;
	LinearLayout rightRow;
	TextView rightPrice;
	TextView rightTitle;

	ShopHomeViewHolder(WeShopShopHomeView view) {
	}
}
