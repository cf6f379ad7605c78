/*
 * Binds a mixed cart list to rows, where every entry is a CartGroup. An entry with a null name
 * shows as a group row with title, quantity, price detail, promotion box, note and discount. An
 * entry with a name shows as an item row with name, price and an editable note. Promotion data
 * comes from the owning WeShopOrderCartView's itemInfoMap and cartItemMap, keyed by group id, and
 * binding writes the chosen promotion id back through setSelectedPromotionId. A recycled row is
 * checked against the kind it must show and is re-inflated when its holder lacks that kind's
 * views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class CartAdapter extends BaseAdapter {
	/**
	 * The owning cart view. It is package-visible so the listeners made here, such as
	 * CartItemClickListener, can reach its maps and methods.
	 */
	final WeShopOrderCartView view;
	private BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * The constructor stores the caller's list itself, so getCount and getView see whatever that
	 * list holds at call time.
	 */
	private ArrayList items = new ArrayList();
	/**
	 * -1 means no row. Otherwise getView gives focus to the note input of the row at this
	 * position.
	 */
	int focusedPosition = -1;

	public CartAdapter(WeShopOrderCartView orderCartView,
			ArrayList items, BaseActivity activity) {
		this.view = orderCartView;
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(this.activity);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are the positions, so an entry's id changes when entries before it are added or
		// removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		CartViewHolder holder = null;

		// 填充列表项
		if (rowView == null) {
			// New row: a null name picks the group layout and fills the group fields of the
			// holder, and any other entry gets the item layout.
			if ((((CartGroup) this.items.get(position)).name == null)
					|| equals(((CartGroup) this.items.get(position)).name)) {
				// 创建View holder
				holder = new CartViewHolder(this.view);
				// 填充表格项
				rowView = this.inflater.inflate(R.layout.we_shop_order_cart_group, null);
				holder.titleView = ((TextView) rowView
						.findViewById(R.id.cart_group_title));
				holder.tagView = ((TextView) rowView
						.findViewById(R.id.cart_group_tag));
				holder.subtitleView = ((TextView) rowView
						.findViewById(R.id.cart_group_subtitle));
				holder.detailView = ((TextView) rowView
						.findViewById(R.id.cart_group_detail));
				// The divider lines are looked up but not kept, because the holder has no field
				// for them.
				rowView.findViewById(R.id.cart_group_line_top);
				rowView.findViewById(R.id.cart_group_line_bottom);
				holder.discountView = ((TextView) rowView
						.findViewById(R.id.cart_group_discount));
				holder.noteView = ((TextView) rowView
						.findViewById(R.id.cart_group_note));
				holder.promotionLayout = ((LinearLayout) rowView
						.findViewById(R.id.cart_group_infos));
				holder.discountLayout = ((RelativeLayout) rowView
						.findViewById(R.id.cart_group_offer_box));
				holder.promotionContainer = ((RelativeLayout) rowView
						.findViewById(R.id.cart_group_info_box));
				holder.promotionView = ((TextView) rowView
						.findViewById(R.id.cart_group_offer));
				holder.promotionLabelView = ((TextView) rowView
						.findViewById(R.id.cart_group_info_label));
			} else {
				holder = new CartViewHolder(this.view);
				rowView = this.inflater.inflate(R.layout.we_shop_order_cart_item, null);
				holder.nameView = ((TextView) rowView
						.findViewById(R.id.cart_item_name));
				holder.priceView = ((TextView) rowView
						.findViewById(R.id.cart_item_price));
				holder.inputView = ((EditText) rowView
						.findViewById(R.id.cart_item_note));
			}
			// The holder rides on the row as its tag, so a recycled row skips the view lookups.
			rowView.setTag(holder);
		} else {
			// A recycled row may be of the other kind. An item entry needs nameView and a group
			// entry needs titleView, so a holder missing the needed one means a fresh row is
			// inflated and tagged in place of the recycled one.
			holder = (CartViewHolder) rowView.getTag();
			if ((((CartGroup) this.items.get(position)).name != null)
					&& (holder.nameView == null)) {
				holder = new CartViewHolder(this.view);
				rowView = this.inflater.inflate(R.layout.we_shop_order_cart_item, null);

				holder.nameView = ((TextView) rowView
						.findViewById(R.id.cart_item_name));
				holder.priceView = ((TextView) rowView
						.findViewById(R.id.cart_item_price));
				holder.inputView = ((EditText) rowView
						.findViewById(R.id.cart_item_note));
				rowView.setTag(holder);
			} else if ((((CartGroup) this.items.get(position)).name == null)
					&& (holder.titleView == null)) {
				holder = new CartViewHolder(this.view);
				rowView = this.inflater.inflate(R.layout.we_shop_order_cart_group, null);
				holder.titleView = ((TextView) rowView
						.findViewById(R.id.cart_group_title));
				holder.tagView = ((TextView) rowView
						.findViewById(R.id.cart_group_tag));
				holder.subtitleView = ((TextView) rowView
						.findViewById(R.id.cart_group_subtitle));
				holder.detailView = ((TextView) rowView
						.findViewById(R.id.cart_group_detail));
				rowView.findViewById(R.id.cart_group_line_top);
				rowView.findViewById(R.id.cart_group_line_bottom);
				holder.discountView = ((TextView) rowView
						.findViewById(R.id.cart_group_discount));
				holder.noteView = ((TextView) rowView
						.findViewById(R.id.cart_group_note));
				holder.promotionLayout = ((LinearLayout) rowView
						.findViewById(R.id.cart_group_infos));
				holder.discountLayout = ((RelativeLayout) rowView
						.findViewById(R.id.cart_group_offer_box));
				holder.promotionContainer = ((RelativeLayout) rowView
						.findViewById(R.id.cart_group_info_box));
				holder.promotionView = ((TextView) rowView
						.findViewById(R.id.cart_group_offer));
				holder.promotionLabelView = ((TextView) rowView
						.findViewById(R.id.cart_group_info_label));
				rowView.setTag(holder);
			}
		}

		// 填充列表项内容
		CartGroup group = (CartGroup) this.items.get(position);
		// 显示填充的View
		if ((((CartGroup) this.items.get(position)).name == null)
				|| equals(((CartGroup) this.items.get(position)).name)) {
			holder.titleView.setText(group.title);
			// Example: a quantity of 3 shows as 3, then the unit string, then two spaces.
			holder.tagView.setText(group.quantity
					+ this.activity.getResources().getString(R.string.unit_piece) + "  ");
			holder.subtitleView.setText(group.subtitle);
			holder.detailView.setText(group.priceInfo.format());
			if (group.hasPromotion) {
				// Every branch sets visibility explicitly because rows are recycled.
				holder.promotionContainer.setVisibility(View.VISIBLE);

				// Uses the label of the first info entry, so a group with hasPromotion set needs a
				// non-empty list in itemInfoMap.
				holder.promotionLabelView
						.setText(((CartItemInfo) ((ArrayList) this.view.itemInfoMap
								.get(group.groupId)).get(0)).label);

				holder.promotionLayout.setVisibility(View.VISIBLE);

				// Becomes true once a selected cart item is found, and then the fallback text
				// below is skipped.
				boolean handled = false;
				if (((ArrayList) this.view.cartItemMap.get(group.groupId)).size() > 0) {
					holder.discountLayout.setVisibility(View.VISIBLE);
					// Every selected item is applied in list order, so when several are selected,
					// the text and id of the last one remain. A selected item whose type is not 0,
					// 1 or 3 sets nothing, but it still counts as handled.
					for (int i = 0; i < ((ArrayList) this.view.cartItemMap.get(group.groupId))
							.size(); i++) {
						CartItem item = (CartItem) ((ArrayList) this.view.cartItemMap
								.get(group.groupId)).get(i);
						if (item.selected) {
							switch (item.type) {
							// Type 0: prompt to choose, fill and show the info list from
							// itemInfoMap, and record -1 as the selected promotion id.
							case 0:
								holder.promotionView.setText(this.activity
										.getResources().getString(R.string.offer_choose));
								holder.promotionLayout.setVisibility(View.VISIBLE);

								this.view
										.fillInfoLayout((List) this.view.itemInfoMap.get(group.groupId),
												holder.promotionLayout);
								WeShopOrderCartView.setSelectedPromotionId(this.view, -1);
								break;
							// Type 1: hide the info list, show the benefit value with the
							// threshold suffix, and record this item's id.
							case 1:
								holder.promotionLayout.setVisibility(View.GONE);

								holder.promotionView
										.setText(item.benefit.value
												+ this.activity
														.getResources()
														.getString(R.string.offer_threshold_suffix));

								WeShopOrderCartView.setSelectedPromotionId(this.view, item.id);
								break;
							// Type 3 works like type 1, but uses the cash suffix.
							case 3:
								holder.promotionLayout.setVisibility(View.GONE);

								holder.promotionView
										.setText(item.benefit.value
												+ this.activity
														.getResources()
														.getString(R.string.offer_cash_suffix));

								WeShopOrderCartView.setSelectedPromotionId(this.view, item.id);
								break;
							}
							handled = true;
						}
					}
				} else {
					// With no cart items the discount box is hidden, and handled stays false, so
					// the fallback below still sets promotionView.
					holder.discountLayout.setVisibility(View.GONE);
				}

				if (!handled) {
					// With more than one info entry the user gets the choose prompt and the filled
					// list; with one entry, or none, the offer_none text shows.
					if (((ArrayList) this.view.itemInfoMap.get(group.groupId)).size() > 1) {
						holder.promotionView.setText(this.activity
								.getResources().getString(R.string.offer_choose));

						this.view
								.fillInfoLayout((List) this.view.itemInfoMap.get(group.groupId),
										holder.promotionLayout);
					} else {
						holder.promotionView.setText(this.activity
								.getResources().getString(R.string.offer_none));
					}

				}
			} else {
				// No promotion: all three promotion views are hidden, because a recycled row may
				// have shown them.
				holder.promotionLayout.setVisibility(View.GONE);
				holder.promotionContainer.setVisibility(View.GONE);
				holder.discountLayout.setVisibility(View.GONE);
			}
			// A new listener is made on each bind, so a click acts on the group the row shows now.
			holder.discountLayout.setOnClickListener(new CartItemClickListener(
					this, group));

			// noteType and discountType work as flags: 0 hides the view, and any other value shows
			// its text.
			if (group.noteType == 0) {
				holder.noteView.setVisibility(View.GONE);
			} else {
				holder.noteView.setVisibility(View.VISIBLE);
				holder.noteView.setText(group.noteText);
			}
			if (group.discountType == 0) {
				holder.discountView.setVisibility(View.GONE);
			} else {
				holder.discountView.setVisibility(View.VISIBLE);
				holder.discountView.setText(group.discountText);
			}
		} else {
			holder.nameView.setText(group.name);
			// Example: a price of 12.5 shows as the view's price symbol followed by 12.50.
			// String.format uses the default locale, so the decimal separator follows it.
			holder.priceView.setText(WeShopOrderCartView.priceSymbol(this.view)
					+ String.format("%.2f", group.price));
			// The touch listener gets this row's position.
			holder.inputView
					.setOnTouchListener(new CartItemTouchListener(this,
							position));
			// The watcher of the group the row showed before goes, and the row shows this group's
			// note, so typing changes this group's note only.
			holder.inputView.removeTextChangedListener(holder.textWatcher);
			// Each matching comment overwrites the text, so the last match wins.
			for (Object comment : this.view.sellerComments) {
				if (((SellerComment) comment).groupId == group.groupId) {
					holder.inputView.setText(((SellerComment) comment).note);
				}
			}
			// The watcher is attached after setText, so loading the stored note does not reach the
			// new watcher.
			holder.textWatcher = new CartItemTextWatcher(this, group);
			holder.inputView.addTextChangedListener(holder.textWatcher);
			// Focus is cleared on every bind and given back only at focusedPosition, so a recycled
			// input does not keep focus meant for another row.
			holder.inputView.clearFocus();
			if ((this.focusedPosition != -1)
					&& (this.focusedPosition == position)) {
				holder.inputView.requestFocus();
			}
		}
		return rowView;
	}
}
