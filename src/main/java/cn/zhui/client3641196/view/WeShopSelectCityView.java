package cn.zhui.client3641196.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import unnamed.CityItem;
import unnamed.CityListAdapter;
import unnamed.CityListResponse;
import unnamed.LoadingDialog;
import unnamed.SelectCityResultListener;

import java.util.ArrayList;

/**
 * One level of the city picker (type 200005): at level N the first N rows are the regions picked
 * so far (tapping one goes back), then the choices. A choice below level 2 opens the next level; at
 * level 2 the whole path returns with 10000.
 */
public class WeShopSelectCityView extends LinearLayout {
	private BaseActivity activity;
	private int level;
	private ArrayList<CityItem> preCities;
	private LoadingDialog progressDialog;

	public WeShopSelectCityView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setData(BaseActivity activity, CityListResponse cityList, int level, ArrayList<CityItem> preCities) {
		this.activity = activity;
		this.level = level;
		this.preCities = preCities != null ? preCities : new ArrayList<CityItem>();
		progressDialog = LoadingDialog.create(activity);
		ListView list = new ListView(activity);
		list.setAdapter(new CityListAdapter(this, activity, cityList.cities));
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		activity.setHeaderTitle(activity.getString(R.string.addr_region), null);
		activity.activityResultListener = new SelectCityResultListener(this);
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	public static ArrayList<CityItem> getPreCities(WeShopSelectCityView view) {
		return view.preCities;
	}

	public static LoadingDialog getProgressDialog(WeShopSelectCityView view) {
		return view.progressDialog;
	}
}
