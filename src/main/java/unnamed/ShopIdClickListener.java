/*
 * Opens the shop page with navigation action 200010 and the param &shopId=<id>, for example
 * &shopId=15, read from the detail's shop at tap time. It makes no network check.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopDetailPageView;

/**  
* 跳转到店铺页面  
*/  
public final class ShopIdClickListener implements View.OnClickListener {  
    
    private WeShopDetailPageView pageView;  

    public ShopIdClickListener(WeShopDetailPageView pageView) {  
        this.pageView = pageView;  
    }  
  
    @Override  
    public final void onClick(View v) {  
        ActionItem item = new ActionItem();  
        item.actionType = 200010;  
        item.actionParam = "&shopId=" + WeShopDetailPageView.getDetail(this.pageView).shop.shopId;  
        NavigationHelper.open(WeShopDetailPageView.getActivity(this.pageView), item, null);  
    }  
}
