package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * Lists CityItem entries by name. It keeps the caller's list, so changes to that list show after
 * notifyDataSetChanged.
 */
public final class AroundCategoryAdapter extends BaseAdapter {
    private ArrayList categories;
    private LayoutInflater inflater;
    private WeShopAroundView aroundView;

    @Override
    public int getCount() {
        return this.categories.size();
    }

    @Override
    public Object getItem(int position) {
        return (CityItem)this.categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay with an item when the list changes.
        return position;
    }

    public AroundCategoryAdapter(WeShopAroundView paramWeShopAroundView, BaseActivity paramActivity, ArrayList paramArrayList) {
        this.categories = new ArrayList();
        this.aroundView = paramWeShopAroundView;
        this.categories = paramArrayList;
        this.inflater = ((LayoutInflater)paramActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AroundCategoryViewHolder localAroundCategoryViewHolder;
        // A recycled view is reused only when its tag is an AroundCategoryViewHolder; otherwise a
        // new row is inflated.
        if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof AroundCategoryViewHolder)))
        {
            convertView = this.inflater.inflate(R.layout.around_city_item, null);
            localAroundCategoryViewHolder = new AroundCategoryViewHolder(this.aroundView);

            localAroundCategoryViewHolder.nameText = ((TextView)convertView.findViewById(R.id.around_city_name));

            convertView.setTag(localAroundCategoryViewHolder);
        }
        else
        {
            localAroundCategoryViewHolder = (AroundCategoryViewHolder)convertView.getTag();
        }

        CityItem localCityItem = (CityItem)this.categories.get(position);

        // A null entry leaves the recycled row's text unchanged.
        if (localCityItem != null){
            localAroundCategoryViewHolder.nameText.setText(localCityItem.name);
        }
        return convertView;
    }
}
