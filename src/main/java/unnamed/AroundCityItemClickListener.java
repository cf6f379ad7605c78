/*
 * Handles a tap in the city picker: it stores the tapped city, closes the city dialog, resets
 * paging to page 1, empties the shop list, shows the city's name and starts a search on a new
 * thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3641196.view.WeShopAroundView;

public final class AroundCityItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopAroundView aroundView;

    public AroundCityItemClickListener(WeShopAroundView aroundView) {
        this.aroundView = aroundView;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The city is stored before the thread starts, so AroundLoadTask reads the new city's id.
        WeShopAroundView.setSelectedCity(this.aroundView, (CityItem)WeShopAroundView.getCityList(this.aroundView).get(position));

        WeShopAroundView.getCityDialog().dismiss();

        WeShopAroundView.setCurrentPage(this.aroundView, 1);

        WeShopAroundView.getShops(this.aroundView).clear();

        WeShopAroundView.getCityText(this.aroundView).setText(WeShopAroundView.getSelectedCity(this.aroundView).name);  
        
        new Thread(WeShopAroundView.getSearchRunnable(this.aroundView)).start();
    }

}
