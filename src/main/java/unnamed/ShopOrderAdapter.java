/*
 * Adapter that lists an order's goods and a summary row from one OrderDetailResult. Each entry of
 * goodsList becomes one row, and getView picks the layout by whether the entry has a goodsId. A
 * product row shows image, marks, title, sku, price, count and up to two action buttons. A summary
 * row is filled from orderSummary and orderTotal. Click listeners for the row and its buttons are
 * created with the adapter and the goods item on each bind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopOrderDetailPage;

public final class ShopOrderAdapter extends BaseAdapter {

	/**
	 * Used in getView for strings, colors, the image loader and its default image.
	 */
	BaseActivity activity;
	
	private LayoutInflater inflater;

	private OrderDetailResult orderData;

	/**
	 * The order page argument is not stored. orderData must have a non-null goodsList, since
	 * getCount and getItem use it unchecked.
	 */
	public ShopOrderAdapter(WeShopOrderDetailPage orderPage,
			BaseActivity activity, OrderDetailResult orderData) {
		this.activity = activity;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.orderData = orderData;
	}

	@Override
	public final int getCount() {
		return orderData.goodsList.size();
	}

	@Override
	public final Object getItem(int position) {
		return orderData.goodsList.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Row ids are just positions, so they do not follow an item if the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Both row types come from goodsList, so the summary row is an entry without a goodsId
		// rather than an extra position.
		OrderGoods currentGoods = (OrderGoods) orderData.goodsList.get(position);
		
		// A null entry binds nothing, and convertView is returned as it was passed in.
		if(currentGoods != null)
		{
			// Rows without a goods id show the order summary
			if(currentGoods.goodsId != null)
			{
				ShopOrderItemHolder viewHolder;
				// A recycled view is reused only when it carries a tag; otherwise a new row is
				// inflated and a fresh holder is filled.
				if(convertView != null && convertView.getTag() != null)
				{
					viewHolder = (ShopOrderItemHolder)convertView.getTag();
				}
				else
				{
					viewHolder = new ShopOrderItemHolder(this);
					convertView = inflater.inflate(R.layout.we_shop_item_product_2,null);
					viewHolder.thumbnailView = (ImageView) convertView.findViewById(R.id.iv_we_shop_product_thumbnail_2);
					viewHolder.marksView = (TextView) convertView.findViewById(R.id.tv_we_shop_product_marks);
					viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_we_shop_product_title);
					viewHolder.skuView = (TextView) convertView.findViewById(R.id.tv_we_shop_product_sku);
					viewHolder.priceView = (TextView) convertView.findViewById(R.id.tv_we_shop_product_price);
					viewHolder.countView = (TextView) convertView.findViewById(R.id.tv_we_shop_product_count);
					viewHolder.firstActionView = (TextView) convertView.findViewById(R.id.tv_we_shop_product_confirm_comment);
					viewHolder.secondActionView = (TextView) convertView.findViewById(R.id.tv_we_shop_product_confirm);
				}
				
				activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, currentGoods.imageUrl, 0, 0),
						viewHolder.thumbnailView, activity.defaultImage, 0, 0, null, 0);
				
	
				// Null or empty marks hide the label, so a recycled row does not keep text from
				// another item.
				if(currentGoods.marks != null && !currentGoods.marks.equals(""))
				{
					viewHolder.marksView.setVisibility(View.VISIBLE);
					viewHolder.marksView.setText(currentGoods.marks);
				}
				else
				{
					viewHolder.marksView.setVisibility(View.GONE);
				}
				
				viewHolder.titleView.setText(currentGoods.title);
				viewHolder.skuView.setText(currentGoods.sku);
				// price must be non-null, since format is called without a check.
				viewHolder.priceView.setText(currentGoods.price.format());
				// Example: a count of 2 shows the we_shop_product_count_desc string followed
				// directly by 2.
				viewHolder.countView.setText(activity.getString(R.string.we_shop_product_count_desc) + currentGoods.count);
				
				// A null actions list hides both buttons. Otherwise each button is shown only when
				// the list has a non-null entry at its index.
				if(currentGoods.actions != null)
				{
					if(currentGoods.actions.size() > 0 && currentGoods.actions.get(0) != null)
					{
						viewHolder.firstActionView.setVisibility(View.VISIBLE);
						viewHolder.firstActionView.setText(((ActionItem) currentGoods.actions.get(0)).name);
						// Action types 244 and 245 get the btn_common_3 background with green
						// text; any other type gets btn_common_1 with white text.
						if(((ActionItem) currentGoods.actions.get(0)).actionType==244 || ((ActionItem) currentGoods.actions.get(0)).actionType==245){
							viewHolder.firstActionView.setBackgroundResource(R.drawable.btn_common_3);
							viewHolder.firstActionView.setTextColor(activity.getResources().getColor(R.color.txt_green_color));
						}else{
							viewHolder.firstActionView.setBackgroundResource(R.drawable.btn_common_1);
							viewHolder.firstActionView.setTextColor(Color.WHITE);
						}
						
						// Each bind sets a new listener, replacing the one left on a recycled row.
						viewHolder.firstActionView.setOnClickListener(new GoodsFirstActionClickListener(this,currentGoods));
					}
					else
					{
						viewHolder.firstActionView.setVisibility(View.GONE);
					}
										
					// Example: an actions list of size 1 shows only the first button and hides the
					// second.
					if(currentGoods.actions.size() > 1 && currentGoods.actions.get(1) != null)
					{
						viewHolder.secondActionView.setVisibility(View.VISIBLE);
						viewHolder.secondActionView.setText(((ActionItem) currentGoods.actions.get(1)).name);
						if(((ActionItem) currentGoods.actions.get(1)).actionType==244 || ((ActionItem) currentGoods.actions.get(1)).actionType==245){
							viewHolder.secondActionView.setBackgroundResource(R.drawable.btn_common_3);
							viewHolder.secondActionView.setTextColor(activity.getResources().getColor(R.color.txt_green_color));
						}else{
							viewHolder.secondActionView.setBackgroundResource(R.drawable.btn_common_1);
							viewHolder.secondActionView.setTextColor(Color.WHITE);
						}
						viewHolder.secondActionView.setOnClickListener(new GoodsSecondActionClickListener(this,currentGoods));
					}
					else
					{
						viewHolder.secondActionView.setVisibility(View.GONE);
					}	
				}
				else
				{
					viewHolder.firstActionView.setVisibility(View.GONE);
					viewHolder.secondActionView.setVisibility(View.GONE);
				}
				// The whole row is clickable through GoodsItemClickListener, bound to the same
				// goods item.
				convertView.setOnClickListener(new GoodsItemClickListener(this,currentGoods));
			}
			else{
				OrderSummaryHolder viewHolder;
				if(convertView != null && convertView.getTag() != null){
					viewHolder = (OrderSummaryHolder)convertView.getTag();
				}else{
					viewHolder = new OrderSummaryHolder(this);
					convertView = inflater.inflate(R.layout.we_shop_item_order_summary,null);
					viewHolder.firstKeyView = (TextView) convertView.findViewById(R.id.tv_we_shop_order_key1);
					viewHolder.firstValueView = (TextView) convertView.findViewById(R.id.tv_we_shop_order_value1);
					viewHolder.secondKeyView = (TextView) convertView.findViewById(R.id.tv_we_shop_order_key2);
					viewHolder.thirdKeyView = (TextView) convertView.findViewById(R.id.tv_we_shop_order_key3);
					viewHolder.thirdValueView = (TextView) convertView.findViewById(R.id.tv_we_shop_order_value3);
				}
				
				// Summary text comes from orderData's orderSummary and orderTotal, not from the
				// goods entry, so every summary entry shows the same values.
				viewHolder.firstKeyView.setText(orderData.orderSummary.firstKey);
				viewHolder.firstValueView.setText(orderData.orderSummary.firstValue);
				viewHolder.secondKeyView.setText(orderData.orderSummary.secondKey);
				viewHolder.thirdKeyView.setText(orderData.orderTotal.label);
				viewHolder.thirdValueView.setText(orderData.orderTotal.value);
			}
		}
		
		return convertView;
	}
}
