/*
 * Opens a shop's detail when a row in the around list is tapped, by running an
 * AroundShopDetailTask with an ActionItem of type 281 and the id of the shop at the tapped
 * position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3641196.view.WeShopAroundView;

public final class AroundItemClickListener implements AdapterView.OnItemClickListener
{
    private WeShopAroundView aroundView;

    public AroundItemClickListener(WeShopAroundView aroundView)
    {
        this.aroundView = aroundView;
    }
    
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 281;
        
        new AroundShopDetailTask(WeShopAroundView.getActivity(this.aroundView), actionItem, 1, ((ShopInfo)WeShopAroundView.getShops(this.aroundView).get(position)).id, null, null, null).execute();
    }
}
