/*
 * Binds each loaded order group to one row of the order list. The row shows the shop name, the
 * first goods item's image and title, the status text, the total price, the goods count and up to
 * two action buttons. getItemView inflates a row once and keeps its child views in an
 * OrderItemViewHolder stored as the row's tag, then reuses that holder when the list hands the row
 * back. Each bind creates new listeners that receive this adapter and the order, so they reach
 * activity and orderView through it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class MyOrderAdapter extends AroundBaseAdapter
{
	/**
	 * Read by getCount, getItem and getItemView. The constructor replaces this empty list, and
	 * MyOrderRefreshRunnable assigns the grown list here before calling notifyDataSetChanged for
	 * later pages.
	 */
	ArrayList orders = new ArrayList();
	
	BaseActivity activity;
	
	private LayoutInflater inflater;
	
	/**
	 * Passed to each new view holder and read by the listeners through this adapter.
	 */
	final WeShopMyOrderView orderView;

	public MyOrderAdapter(WeShopMyOrderView orderView, final BaseActivity activity, AdapterOptions options, final ArrayList orders) 
	{
		super(activity,options,orders);
		
		this.orderView = orderView;
		this.activity = activity;
		this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.orders = orders;
	}

	@Override
	public final int getCount() 
	{
		// Counts this field's list, so a list swapped in by a later page is counted once
		// notifyDataSetChanged runs.
		return this.orders.size();
	}
	
	@Override
	public final Object getItem(final int position) 
	{
		return this.orders.get(position);
	}
	
	@Override
	public final long getItemId(final int position)
	{
		// The row position doubles as the id.
		return position;
	}

	@Override
	public final View getItemView(final int position, final View view, final ViewGroup parent) 
	{
		View convertView = view;
		
		MyOrderGroup order = (MyOrderGroup)this.orders.get(position);
		
		// A null order, an id of zero or below, or an empty goods list skips binding, and the
		// incoming view is returned unchanged.
		if ((order != null) && (order.id > 0) && (order.goods != null) && (order.goods.size() > 0))
		{
			OrderItemViewHolder holder = null;
			
			// A fresh row is inflated when there is no view to reuse or the view carries no holder
			// tag.
			if ((convertView == null) || (convertView.getTag() == null))
			{
				holder = new OrderItemViewHolder(this.orderView);

				convertView = this.inflater.inflate(R.layout.my_order_item, null);
				holder.shopNameView = ((TextView)convertView.findViewById(R.id.shop_name));
				holder.imageView = ((ImageView)convertView.findViewById(R.id.image));
				holder.subtitleView = ((TextView)convertView.findViewById(R.id.subtitle));
				holder.titleView = ((TextView)convertView.findViewById(R.id.title));
				holder.priceView = ((TextView)convertView.findViewById(R.id.price));
				holder.countView = ((TextView)convertView.findViewById(R.id.good_count));
				holder.firstButton = ((TextView)convertView.findViewById(R.id.button_a));
				holder.secondButton = ((TextView)convertView.findViewById(R.id.button_b));
				convertView.setTag(holder);
			}
			else
			{
				holder = (OrderItemViewHolder)convertView.getTag();
			}

			holder.shopNameView.setText(order.shopName);
			
			// Only the first goods item supplies the image and the title, while the count text
			// reports the size of the whole group.
			String url = ApiClient.getImageUrl(activity, ((OrderGoods)order.goods.get(0)).imageUrl, 0, 0);
			
			this.activity.imageLoader.loadImage(this.activity, url, holder.imageView, this.activity.defaultImage, 0, 0, null, 0);
			holder.subtitleView.setText(order.statusText);
			holder.titleView.setText(((OrderGoods)order.goods.get(0)).title);
			holder.priceView.setText(order.totalPrice.format());
			// The "#" in q_count_txt is replaced by the goods count, so a group of three goods
			// puts "3" in its place.
			holder.countView.setText(this.activity.getString(R.string.q_count_txt).replace("#", String.valueOf(order.goods.size())));
			
			// Both buttons are set on every bind because recycled rows keep visibility and
			// listeners from earlier orders.
			if ((order.actions != null) && (order.actions.size() > 0)) 
			{
				holder.firstButton.setVisibility(View.VISIBLE);
				holder.firstButton.setText(((ActionItem)order.actions.get(0)).name);
				holder.firstButton.setOnClickListener(new MyOrderFirstButtonListener(this, order));
			} 
			else 
			{
				holder.firstButton.setVisibility(View.GONE);
			}
			
			if ((order.actions != null) && (order.actions.size() >= 2)) 
			{
				holder.secondButton.setVisibility(View.VISIBLE);
				holder.secondButton.setText(((ActionItem)order.actions.get(1)).name);
				holder.secondButton.setOnClickListener(new MyOrderSecondButtonListener(this, order));
			} 
			else 
			{
				holder.secondButton.setVisibility(View.GONE);
			}
			
			// The row's own click listener is rebound on every bind, so a recycled row opens the
			// order it now shows.
			convertView.setOnClickListener(new MyOrderItemClickListener(this, order));
		}
		
		return convertView;
	}
}
