package unnamed;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.view.WeShopPersonalCenterView;

import java.util.List;

/**
 * What the personal page's list adapters share: the page (centerView), its activity and rows. The
 * page hears their list's scrolling, to load the next page at the end.
 */
public abstract class PersonalBaseAdapter extends AroundBaseAdapter {
	WeShopPersonalCenterView centerView;

	PersonalBaseAdapter(WeShopPersonalCenterView centerView, BaseActivity activity, List items) {
		super(activity, new AdapterOptions(centerView), items);
		this.centerView = centerView;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
}
