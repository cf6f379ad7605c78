/*
 * Opens a homepage with action 200009, as ShopHomepageClickListener does, but passes the shop's
 * homepageUid rather than its userId, for example &hpUid=7. It checks neither the network nor the
 * uid.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopDetailPageView;

/**  
* 跳转到用户主页  
*/  
public final class ShopHomepageUidClickListener implements View.OnClickListener {  
    
    private WeShopDetailPageView pageView;  

    public ShopHomepageUidClickListener(WeShopDetailPageView pageView) {  
        this.pageView = pageView;  
    }  
  
    @Override  
    public final void onClick(View v) {  
        ActionItem item = new ActionItem();  
        item.actionType = 200009;  
        item.actionParam = "&hpUid=" + WeShopDetailPageView.getDetail(this.pageView).shop.homepageUid;  
        NavigationHelper.open(WeShopDetailPageView.getActivity(this.pageView), item, null);  
    }  
}
