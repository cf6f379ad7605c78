package cn.zhui.client3641196;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ActionItemHolder;
import unnamed.AppMenu;
import unnamed.MenuLoadTask;
import unnamed.NavigationHelper;

/**
 * The home page: the app's menu from the server as a grid of actions.
 */
public class main extends Activity {
	private AppMenu menu;
	private GridView grid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		((TextView) findViewById(R.id.title)).setText(R.string.app_name);
		grid = (GridView) findViewById(R.id.grid);
		new MenuLoadTask(this).execute();
		// started by the new-content alert: the content it names opens after the home page's start
		if (getIntent().hasExtra("ZhuiType")) {
			ActionItem item = new ActionItem();
			item.actionType = getIntent().getIntExtra("ZhuiType", 0);
			item.sourceId = String.valueOf(getIntent().getIntExtra("ZhuiID", 0));
			NavigationHelper.open(this, item, null);
		}
	}

	public static AppMenu getMenu(main activity) {
		return activity.menu;
	}

	public static void setMenu(main activity, AppMenu menu) {
		activity.menu = menu;
		MyApplication.appMenu = menu;
		activity.grid.setAdapter(new ActionItemHolder(activity, menu.items));
	}

	/** Back on the home page, the cart's cell shows the cart count the server now reports. */
	@Override
	protected void onResume() {
		super.onResume();
		new unnamed.CartCountTask(this, null, (ActionItemHolder) grid.getAdapter(), false).execute();
	}
}
