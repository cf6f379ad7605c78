/*
 * Renders the around view's shop list as rows with a photo, name, business hours, distance and a
 * promotion badge. It extends AroundBaseAdapter, receiving rows through getItemView. It shares the
 * shop list with the around view, so appended pages appear after notifyDataSetChanged. Rows are
 * recycled through an AroundShopViewHolder stored in the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.RoundImageView;
import cn.zhui.client3641196.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter extends AroundBaseAdapter {
    private WeShopAroundView aroundView;
    private LayoutInflater inflater;
    private ArrayList shops;
    private BaseActivity activity;

    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public Object getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    AroundShopAdapter(WeShopAroundView aroundView, BaseActivity activity, AdapterOptions options, ArrayList shops,ListView listView){
        super(activity,options,shops);
        this.shops = new ArrayList();
        this.aroundView = aroundView;
        this.activity = activity;
        // Keeps the caller's list itself, the same one AroundLoadTask appends to.
        this.shops = shops;
        inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }


    @Override
    protected final View getItemView(int position, View convertView, ViewGroup parent)
    {
        
        AroundShopViewHolder holder;
        // A recycled row is reused only when its tag is an AroundShopViewHolder; otherwise a new
        // row is inflated and its five views are looked up once.
        if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof AroundShopViewHolder)))
        {
            convertView = this.inflater.inflate(R.layout.around_shop_item, null);
            holder = new AroundShopViewHolder(this.aroundView);

            holder.photo = ((RoundImageView)convertView.findViewById(R.id.around_shop_photo));

            holder.discountText = ((TextView)convertView.findViewById(R.id.around_shop_discount));

            holder.nameText = ((TextView)convertView.findViewById(R.id.around_shop_name));

            holder.hoursText = ((TextView)convertView.findViewById(R.id.around_shop_hours));

            holder.distanceText = ((TextView)convertView.findViewById(R.id.around_shop_distance));

            convertView.setTag(holder);
        }
        else
        {
            holder = (AroundShopViewHolder)convertView.getTag();
        }
        ShopInfo shop = (ShopInfo)this.shops.get(position);
        if (shop != null)
        {
            if (!shop.imageUrl.equals("")) {
                
                // The photo is loaded at 70 by 70 through the activity's image loader; with an
                // empty URL it is not loaded.
                this.activity.imageLoader.loadImage(this.activity, shop.imageUrl, holder.photo, null, 70, 70, "", 0);
            }
            // Empty name and distance strings skip their setters, so the row keeps the text it
            // already had.
            if (!shop.name.equals(""))
                holder.nameText.setText(shop.name);

            // The hours line always gets text: the fixed label followed by the hours, or by a
            // fixed placeholder when they are empty.
            if (!shop.businessHours.equals(""))
                holder.hoursText.setText("营业时间: " + shop.businessHours);
            else{
                holder.hoursText.setText("营业时间: 暂无");
            }
            if (!shop.distance.equals("")){
                holder.distanceText.setText(shop.distance);
            }
            // Promotion type 1 shows the badge with its text and colour. Other types make it
            // INVISIBLE, which keeps its space in the layout.
            switch(shop.promotionType)
            {
            case 1:
                holder.discountText.setVisibility(View.VISIBLE);
                // The badge text and background come from fixed values, not from the shop.
                holder.discountText.setText("折");
                holder.discountText.setBackgroundColor(this.aroundView.getResources().getColor(R.color.product_shuffling_tick));

                break;
            default:
                holder.discountText.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }
}
