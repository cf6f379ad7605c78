/*
 * Caches the child views of one cart row. Group rows fill the title, tag, subtitle, detail, note,
 * discount and promotion fields, and item rows fill only name, price, input and watcher.
 * CartAdapter tells the two kinds apart by which fields are null.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3641196.view.WeShopOrderCartView;

public final class CartViewHolder 
{
	TextView noteView;
	TextView nameView;
	EditText inputView;
	TextView priceView;
	TextView detailView;
	TextView discountView;
	TextView tagView;
	TextView titleView;
	TextView promotionLabelView;
	TextView subtitleView;
	RelativeLayout discountLayout;
	TextView promotionView;
	LinearLayout promotionLayout;
	RelativeLayout promotionContainer;
	/** The note watcher the item row's input has now. */
	CartItemTextWatcher textWatcher;

	CartViewHolder(WeShopOrderCartView view)
	{
	}
}
