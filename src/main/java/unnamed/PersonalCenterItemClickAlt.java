/*
 * Does the same as PersonalCenterItemClick: a tap opens the entry's action from the adapter's
 * activity, then marks the adapter's center view for reload.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

final class PersonalCenterItemClickAlt implements View.OnClickListener {
  private PersonalBaseAdapter owner;

  private ShopItem entry;

  PersonalCenterItemClickAlt(PersonalBaseAdapter owner, ShopItem entry) {
    super();
    this.owner = owner;
    this.entry = entry;
  }

  @Override
  public final void onClick(View view) {
     NavigationHelper.open(
         this.owner.activity, this.entry.action, null);
     WeShopPersonalCenterView.setReloadPending(this.owner.centerView, true);
  }
}
