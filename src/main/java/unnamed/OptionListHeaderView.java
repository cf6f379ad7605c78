/*
 * Inflates the option_list layout into itself, stores its ListView in the activity's
 * optionListView field with 1-pixel dividers, then calls OptionListActivity.loadOptions.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3641196.OptionListActivity;
import cn.zhui.client3641196.R;

public final class OptionListHeaderView extends RelativeLayout {
  public OptionListHeaderView(OptionListActivity activity, Context context) {
    super(context);
    inflate(context, R.layout.option_list, this);
    // Assigned before loadOptions runs, so that call sees this list view.
    activity.optionListView = (ListView)findViewById(R.id.listview_option);
    activity.optionListView.setDividerHeight(1);
    OptionListActivity.loadOptions(activity);
  }
}
