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

/**
 * Adapter over the shops list it is given. Each row reuses a tagged AroundShopViewHolder.
 */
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
        return (ShopInfo)shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    AroundShopAdapter(WeShopAroundView paramWeShopAroundView, BaseActivity paramActivity, AdapterOptions paramOptions, ArrayList paramArrayList,ListView listView){
        super(paramActivity,paramOptions,paramArrayList);
        shops = new ArrayList();
        this.aroundView = paramWeShopAroundView;
        activity = paramActivity;
        // Holds the same list instance the view fills, so notifyDataSetChanged shows appended
        // shops without a copy.
        shops = paramArrayList;
        inflater = ((LayoutInflater)paramActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }


    @Override
    protected final View getItemView(int position, View convertView, ViewGroup parent)
    {
        
        AroundShopViewHolder localAroundShopViewHolder;
        // A recycled view is reused only when its tag is an AroundShopViewHolder; otherwise a new
        // row is inflated.
        if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof AroundShopViewHolder)))
        {
            convertView = this.inflater.inflate(R.layout.around_shop_item, null);
            localAroundShopViewHolder = new AroundShopViewHolder(this.aroundView);

            localAroundShopViewHolder.photo = ((RoundImageView)convertView.findViewById(R.id.around_shop_photo));

            localAroundShopViewHolder.nameText = ((TextView)convertView.findViewById(R.id.around_shop_discount));

            localAroundShopViewHolder.addressText = ((TextView)convertView.findViewById(R.id.around_shop_name));

            localAroundShopViewHolder.hoursText = ((TextView)convertView.findViewById(R.id.around_shop_hours));

            localAroundShopViewHolder.distanceText = ((TextView)convertView.findViewById(R.id.around_shop_distance));

            convertView.setTag(localAroundShopViewHolder);
        }
        else
        {
            localAroundShopViewHolder = (AroundShopViewHolder)convertView.getTag();
        }
        ShopInfo localShopInfo = (ShopInfo)this.shops.get(position);
        // A null entry leaves the recycled row showing its previous content.
        if (localShopInfo != null)
        {
            // Empty strings skip the update, so a recycled row keeps the previous shop's value for
            // that field.
            if (!localShopInfo.imageUrl.equals("")) {
                
                // The image is requested at 70 by 70.
                this.activity.imageLoader.loadImage(this.activity, localShopInfo.imageUrl, localAroundShopViewHolder.photo, null, 70, 70, "", 0);
            }
            if (!localShopInfo.name.equals(""))
                localAroundShopViewHolder.addressText.setText(localShopInfo.name);

            // Hours always carry the label; an empty value shows the fixed placeholder instead.
            if (!localShopInfo.businessHours.equals(""))
                localAroundShopViewHolder.hoursText.setText("营业时间: " + localShopInfo.businessHours);
            else{
                localAroundShopViewHolder.hoursText.setText("营业时间: 暂无");
            }
            if (!localShopInfo.distance.equals("")){
                localAroundShopViewHolder.distanceText.setText(localShopInfo.distance);
            }
            // Promotion type 1 shows the badge with its text and colour. Other types make it
            // INVISIBLE, which keeps its space in the layout.
            switch(localShopInfo.promotionType)
            {
            case 1:
                localAroundShopViewHolder.nameText.setVisibility(View.VISIBLE);
                localAroundShopViewHolder.nameText.setText("折");
                localAroundShopViewHolder.nameText.setBackgroundColor(this.aroundView.getResources().getColor(R.color.product_shuffling_tick));

                break;
            default:
                localAroundShopViewHolder.nameText.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }
}
