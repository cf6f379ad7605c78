/*
 * On a tap, opens the ShopItem's action through NavigationHelper from the adapter's activity. It
 * then sets the reload flag on the adapter's center view to true.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

final class PersonalCenterItemClick implements View.OnClickListener {
  private PersonalBaseAdapter owner;

  private ShopItem entry;

  PersonalCenterItemClick(PersonalBaseAdapter owner, ShopItem item) {
    super();
    this.owner = owner;
    this.entry = item;
  }

  @Override
  public final void onClick(View view) {
    NavigationHelper.open(
        this.owner.activity, this.entry.action, null);
    WeShopPersonalCenterView.setReloadPending(this.owner.centerView, true);
  }}
