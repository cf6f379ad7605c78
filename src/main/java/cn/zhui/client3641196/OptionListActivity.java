/*
 * Shows the options menu. onCreate reads the two intent flags, creates the loading dialog and sets
 * OptionListHeaderView as the content. loadOptions then fills optionListView with one OptionItem
 * per entry, each with its label and a number from 1 to 7. optionListView is not set in this
 * class, so it must be assigned before loadOptions runs. The handler, list and flags are public
 * for the classes that build and handle the menu.
 */
package cn.zhui.client3641196;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListHeaderView;

import java.util.ArrayList;

/**
 * The options menu: home, account (left out with HideAccount, the icons after it then moving up
 * one), settings, update check, about, feedback and logout. A logout ends with result 10099.
 */
public class OptionListActivity extends Activity {
	public Handler handler = new Handler();
	public ListView optionListView;
	public boolean shiftMenuIcons;
	public boolean fromUserInfo;
	private LoadingDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults to false when the extra is missing.
		fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		// The HideAccount extra is kept under the name shiftMenuIcons. When it is true, the
		// account entry is left out.
		shiftMenuIcons = getIntent().getBooleanExtra("HideAccount", false);
		progressDialog = LoadingDialog.create(this);
		setContentView(new OptionListHeaderView(this, this));
	}

	public static void loadOptions(OptionListActivity activity) {
		ArrayList items = new ArrayList();
		// The number given with each item is not its position. The list order is 1, 5, 2, 3, 4, 6,
		// 7, or 1, 2, 3, 4, 6, 7 without the account entry.
		items.add(new OptionItem(activity, activity.getString(R.string.options_home), 1));
		if (!activity.shiftMenuIcons) {
			items.add(new OptionItem(activity, activity.getString(R.string.options_account), 5));
		}
		items.add(new OptionItem(activity, activity.getString(R.string.options_settings), 2));
		items.add(new OptionItem(activity, activity.getString(R.string.options_update), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.options_about), 4));
		items.add(new OptionItem(activity, activity.getString(R.string.options_feedback), 6));
		items.add(new OptionItem(activity, activity.getString(R.string.options_logout), 7));
		activity.optionListView.setAdapter(new OptionListAdapter(activity, activity, items));
	}

	public static LoadingDialog getProgressDialog(OptionListActivity activity) {
		return activity.progressDialog;
	}
}
