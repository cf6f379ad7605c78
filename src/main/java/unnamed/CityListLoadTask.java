/*
 * Runs on the thread started by CityItemClickListener and fetches the sub-cities of the tapped
 * city. It then shows the server's error message, opens a select-city screen one level deeper, or
 * reports an unknown server error. The view's pre-city list is borrowed for a moment: the tapped
 * city is appended, copied into the new screen's extras, then removed again.
 */
package unnamed;

import cn.zhui.client3641196.R;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityListLoadTask implements Runnable {
	private CityItemClickListener clickListener;

	CityListLoadTask(CityItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void run() {
		try {
			CityListResponse response = ApiClient.getCityList(WeShopSelectCityView.getActivity(this.clickListener.adapter.cityView),
					((CityItem)this.clickListener.adapter.cities.get(this.clickListener.position)).id);
			// Dialogs need the UI thread, so both alert paths go through runOnUiThread.
			if (!response.status.success) {
				// Dialogs need the UI thread; this task runs on a plain thread.
				WeShopSelectCityView.getActivity(this.clickListener.adapter.cityView).runOnUiThread(new Runnable() {
					public void run() {
						new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.cityView)).setIcon(R.drawable.widget_dface).setTitle(R.string.SystemHint)
						.setMessage(response.status.message).setNeutralButton(R.string.Confirm, new ErrorDialogListener(CityListLoadTask.this)).show();
					}
				});
			} else if (response.hasCityList) {
				WeShopSelectCityView.getPreCities(this.clickListener.adapter.cityView).add((CityItem)this.clickListener.adapter.cities.get(this.clickListener.position));
				Intent intent = new Intent(WeShopSelectCityView.getActivity(this.clickListener.adapter.cityView), BaseActivity.class);
				Bundle bundle = new Bundle();
				// Prepending the chain makes the ancestors the first rows of the next screen; with
				// chain [A] and tapped city B, that screen lists A, B, then B's children.
				response.cities.addAll(0, WeShopSelectCityView.getPreCities(this.clickListener.adapter.cityView));
				bundle.putSerializable("cityListInfo", response);
				bundle.putInt("level", WeShopSelectCityView.getLevel(this.clickListener.adapter.cityView) + 1);
				// The Bundle keeps the list object itself until the Intent is sent, so without
				// this clone the removal just below would drop the tapped city from it.
				bundle.putParcelableArrayList("preCity", (ArrayList)WeShopSelectCityView.getPreCities(this.clickListener.adapter.cityView).clone());
				// Restores the chain to its state before the tap, so another tap on this screen
				// starts from the same ancestors.
				WeShopSelectCityView.getPreCities(this.clickListener.adapter.cityView).remove(WeShopSelectCityView.getPreCities(this.clickListener.adapter.cityView).size() - 1);
				intent.putExtras(bundle);
				ActionItem actionItem = new ActionItem();
				actionItem.actionType = 200005;
				intent.putExtra("ActionItem", actionItem);
				// SelectCityResultListener checks request code 60234 before it forwards result
				// 10000 or finishes on 10001.
				WeShopSelectCityView.getActivity(this.clickListener.adapter.cityView).startActivityForResult(intent, 60234);
			} else {
				WeShopSelectCityView.getActivity(this.clickListener.adapter.cityView).runOnUiThread(new Runnable() {
					public void run() {
						new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.cityView)).setIcon(R.drawable.widget_dface).setTitle(R.string.SystemHint)
						.setMessage(R.string.ServerUnknownEx).setNeutralButton(R.string.Confirm, new ResultDialogListener(CityListLoadTask.this)).show();
					}
				});
			}
			WeShopSelectCityView.getProgressDialog(this.clickListener.adapter.cityView).dismiss();
		} catch (Exception e) {
			// The dialog is dismissed on failure too, so it does not stay on screen.
			WeShopSelectCityView.getProgressDialog(this.clickListener.adapter.cityView).dismiss();
			e.printStackTrace();
		}
	}
}
