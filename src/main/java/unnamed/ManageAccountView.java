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
		inflate(context, 2130903147, this);
		activity.listView = (ListView) findViewById(2131362149);
		activity.listView.setDividerHeight(1);
		activity.listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { activity.getString(2131165349), activity.getString(2131165249),
				activity.getString(2131165351), activity.getString(2131165352) }));
		activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
		activity.setHeaderTitle(this.getResources().getString(2131165283), null);
	}
}
