package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3641196.OptionListActivity;
import cn.zhui.client3641196.R;

public final class OptionListHeaderView extends RelativeLayout {
  public OptionListHeaderView(OptionListActivity paramOptionListActivity, Context paramContext) {
    super(paramContext);
    inflate(paramContext, R.layout.option_list, this);
    paramOptionListActivity.optionListView = (ListView)findViewById(R.id.listview_option);
    paramOptionListActivity.optionListView.setDividerHeight(1);
    OptionListActivity.loadOptions(paramOptionListActivity);
  }
}
