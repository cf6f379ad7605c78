/*
 * Binds a list of city items to rows of a list, each row showing only the city's name. getView
 * reuses a recycled row when its tag holds an AroundCityViewHolder, otherwise inflates the
 * around_city_item layout and stores a new holder as its tag. It then writes the city name into
 * the holder's text view. The count and items come straight from the list given to the
 * constructor.
 */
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

public final class AroundCityAdapter extends BaseAdapter {
    private ArrayList cities;
    private LayoutInflater inflater;
    private WeShopAroundView aroundView;

    @Override
    public int getCount() {
        return this.cities.size();
    }

    @Override
    public Object getItem(int position) {
        return this.cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so row 3 has id 3.
        return position;
    }

    public AroundCityAdapter(WeShopAroundView aroundView, BaseActivity activity, ArrayList cities) {
        this.cities = new ArrayList();
        this.aroundView = aroundView;
        // Keeps the caller's list reference, so later changes to that list show on the next
        // redraw.
        this.cities = cities;
        this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AroundCityViewHolder holder;
        // A recycled view is reused only when its tag is an AroundCityViewHolder; otherwise a
        // new row is inflated.
        if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof AroundCityViewHolder)))
        {
            convertView = this.inflater.inflate(R.layout.around_city_item, null);
            holder = new AroundCityViewHolder(this.aroundView);

            holder.nameText = ((TextView)convertView.findViewById(R.id.around_city_name));

            convertView.setTag(holder);
        }
        else
        {
            holder = (AroundCityViewHolder)convertView.getTag();
        }

        CityItem city = (CityItem)this.cities.get(position);

        // A null entry leaves the row's previous text in place.
        if (city != null){
            holder.nameText.setText(city.name);
        }
        return convertView;
    }
}
