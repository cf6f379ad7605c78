/*
 * Shows shop products two to a row for the shop home view, with each list item a ShopHomeItem
 * pair. getView inflates a row once and caches both cells in a ShopHomeViewHolder. It sizes each
 * image box from the view's content width, loads a square image, fills in title and price and
 * attaches a click listener that holds that product. A missing right product hides the right cell
 * but keeps its space.
 */
package unnamed;

import cn.zhui.client3641196.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopHomeAdapter extends BaseAdapter {
	BaseActivity activity;
	private LayoutInflater inflater;
	private ArrayList items = new ArrayList();
	private WeShopShopHomeView shopView;

	public ShopHomeAdapter(WeShopShopHomeView wsShopHomeView, BaseActivity activity, ArrayList items) {
		this.shopView = wsShopHomeView;
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(this.activity);
	}

	/**
	 * notifyDataSetChanged is not called here, so the ListView keeps its old rows until that call
	 * is made.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopHomeViewHolder holder;
		// A row's second product may be null, and that case is handled when the right cell is
		// bound.
		ShopItem leftItem = ((ShopHomeItem)this.items.get(position)).first;
		ShopItem rightItem = ((ShopHomeItem)this.items.get(position)).second;
		if (convertView == null) {
			holder = new ShopHomeViewHolder(this.shopView);
			convertView = inflater.inflate(R.layout.shophomeitem, null);
			holder.leftRow = ((LinearLayout)convertView.findViewById(R.id.leftrow));
			holder.leftImage = ((ImageView)convertView.findViewById(R.id.leftimage));
			holder.leftTitle = ((TextView)convertView.findViewById(R.id.lefttitle));
			holder.leftPrice = ((TextView)convertView.findViewById(R.id.leftprice));
			holder.leftImageBox = ((RelativeLayout)convertView.findViewById(R.id.leftimagebox));
			holder.rightImageBox = ((RelativeLayout)convertView.findViewById(R.id.rightimagebox));
			holder.rightRow = ((LinearLayout)convertView.findViewById(R.id.rightrow));
			holder.rightImage = ((ImageView)convertView.findViewById(R.id.rightimage));
			holder.rightTitle = ((TextView)convertView.findViewById(R.id.righttitle));
			holder.rightPrice = ((TextView)convertView.findViewById(R.id.rightprice));
			convertView.setTag(holder);
		} else {
			holder = (ShopHomeViewHolder)convertView.getTag();
		}
		if (leftItem == null) {
			convertView = null;
		} else {
			RelativeLayout.LayoutParams leftImageParams = (RelativeLayout.LayoutParams)holder.leftImage.getLayoutParams();
			LinearLayout.LayoutParams leftBoxParams = (LinearLayout.LayoutParams)holder.leftImageBox.getLayoutParams();
			// The height is (contentWidth minus 30dp in px) / 2 with integer division; with a
			// content width of 720px and dip2px(30) returning 60, that gives (720 - 60) / 2 =
			// 330px for both the image and its box.
			leftImageParams.height = ((WeShopShopHomeView.getContentWidth(this.shopView) - DensityUtil.dip2px(this.activity, 30.0F)) / 2);
			leftBoxParams.height = ((WeShopShopHomeView.getContentWidth(this.shopView) - DensityUtil.dip2px(this.activity, 30.0F)) / 2);
			// The params are set again because setLayoutParams requests a new layout, while
			// changing fields on the params object does not.
			holder.leftImageBox.setLayoutParams(leftBoxParams);
			holder.leftImage.setLayoutParams(leftImageParams);
			// Only the first image URL is used, so imageUrls must not be empty; the image is
			// requested at (contentWidth minus 15dp) / 2 px square, and with dip2px(15) returning
			// 30 that gives (720 - 30) / 2 = 345px.
			this.activity.imageLoader.loadImage(this.activity, ApiClient.getSquareImageUrl(this.activity, ((String)leftItem.imageUrls.get(0)), (WeShopShopHomeView.getContentWidth(shopView) - DensityUtil.dip2px(this.activity, 15.0F)) / 2), holder.leftImage, this.activity.defaultImage, (WeShopShopHomeView.getContentWidth(shopView) - DensityUtil.dip2px(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getContentWidth(shopView) - DensityUtil.dip2px(this.activity, 15.0F)) / 2, null, 0);
			holder.leftTitle.setText(leftItem.title);
			holder.leftPrice.setText(leftItem.price.format());
			// The listener holds the product itself rather than the row position.
			holder.leftRow.setOnClickListener(new ShopHomeLeftClickListener(this, leftItem));
			if (rightItem == null) {
				// INVISIBLE, not GONE, keeps the right cell's space in the layout.
				holder.rightRow.setVisibility(View.INVISIBLE);
			} else {
				// A recycled row may have been hidden earlier, so it is made VISIBLE again.
				holder.rightRow.setVisibility(View.VISIBLE);
				RelativeLayout.LayoutParams rightImageParams = (RelativeLayout.LayoutParams)holder.rightImage.getLayoutParams();
				LinearLayout.LayoutParams rightBoxParams = (LinearLayout.LayoutParams)holder.rightImageBox.getLayoutParams();
				rightImageParams.height = ((WeShopShopHomeView.getContentWidth(this.shopView) - DensityUtil.dip2px(this.activity, 30.0F)) / 2);
				rightBoxParams.height = ((WeShopShopHomeView.getContentWidth(this.shopView) - DensityUtil.dip2px(this.activity, 30.0F)) / 2);
				holder.rightImageBox.setLayoutParams(rightBoxParams);
				holder.rightImage.setLayoutParams(rightImageParams);
				this.activity.imageLoader.loadImage(this.activity, ApiClient.getSquareImageUrl(this.activity, ((String)rightItem.imageUrls.get(0)), (WeShopShopHomeView.getContentWidth(shopView) - DensityUtil.dip2px(this.activity, 15.0F)) / 2), holder.rightImage, this.activity.defaultImage, (WeShopShopHomeView.getContentWidth(shopView) - DensityUtil.dip2px(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getContentWidth(shopView) - DensityUtil.dip2px(this.activity, 15.0F)) / 2, null, 0);
				holder.rightTitle.setText(rightItem.title);
				holder.rightPrice.setText(rightItem.price.format());
				// This listener also holds the product rather than the position.
				holder.rightRow.setOnClickListener(new ShopHomeRightClickListener(this, rightItem));
			}
		}
		return convertView;
	}
}
