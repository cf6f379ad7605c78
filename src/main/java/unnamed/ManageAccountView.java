/*
 * Account management list that inflates the option list layout, stores its ListView on the
 * activity, fills it with four labels, attaches ManageAccountItemClickListener and sets the header
 * title.
 */
package unnamed;

import cn.zhui.client3641196.R;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3641196.ManageAccountActivity;

public final class ManageAccountView extends RelativeLayout {
	final ManageAccountActivity activity;

	public ManageAccountView(ManageAccountActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.option_list, this);
		activity.listView = (ListView) findViewById(R.id.listview_option);
		activity.listView.setDividerHeight(1);
		// The label order here decides which screen each row opens, since the click listener
		// switches on positions 0 to 3 in this same order: username, password, login, user info.
		activity.listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { activity.getString(R.string.change_username), activity.getString(R.string.manage_change_password),
				activity.getString(R.string.manage_login), activity.getString(R.string.user_info) }));
		activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
		activity.setHeaderTitle(this.getResources().getString(R.string.manage_account), null);
	}
}
