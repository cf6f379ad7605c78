package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.OptionListActivity;
import cn.zhui.client3641196.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
  final OptionListActivity activity;
  ArrayList items = new ArrayList();
  private LayoutInflater layoutInflater;

  public OptionListAdapter(OptionListActivity paramOptionListActivity, Context paramContext, ArrayList paramArrayList) {
    super();
    activity = paramOptionListActivity;
    items = paramArrayList;
    layoutInflater =  (LayoutInflater) paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public final int getCount() {
    return this.items.size();
  }

  public final Object getItem(int paramInt) {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt) {
    return ((OptionItem)this.items.get(paramInt)).type;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    OptionItem localItem = (OptionItem)this.items.get(paramInt);
    if (localItem != null) {
      ListItemHolder localHolder;
      if (paramView != null && paramView.getTag() != null) {
        localHolder = (ListItemHolder)paramView.getTag();
      } else {
        localHolder = new ListItemHolder(this);
        paramView = this.layoutInflater.inflate(R.layout.option_list_item, null);
        localHolder.nameText = ((TextView)paramView.findViewById(R.id.item_name));
        localHolder.icon = ((ImageView)paramView.findViewById(R.id.item_icon));
        paramView.setTag(localHolder);
      }

      localHolder.nameText.setText(localItem.label);
      if (this.activity.shiftMenuIcons) {
        // Index 0 keeps its own icon; the following entries skip one icon.
        switch (paramInt)
        {
        case 0:
          localHolder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + paramInt));
          break;
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
          localHolder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + (paramInt + 1)));
          break;
        default:
          break;
        }
      } else {
        localHolder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + paramInt));
      }
      switch (localItem.type)
      {
      case 1:
        paramView.setOnClickListener(new OptionMenuClickListener(this));
        break;
      case 2:
        paramView.setOnClickListener(new SettingsClickListener(this));
        break;
      case 3:
        paramView.setOnClickListener(new OptionMenuClickListener3(this));
        break;
      case 4:
        paramView.setOnClickListener(new OptionMenuClickListener4(this));
        break;
      case 5:
        paramView.setOnClickListener(new AccountHolder(this));
        break;
      case 6:
        paramView.setOnClickListener(new OptionMenuClickListener6(this));
        break;
      case 7:
        paramView.setOnClickListener(new LogoutHolder(this));
        break;
      default:
        break;
      }

      paramView.setOnTouchListener(new OptionItemTouchListener(this, paramInt));
      this.activity.optionListView.setBackgroundResource(R.drawable.option_list_bg);
    }

    return paramView;
  }
}
