/*
 * Renders the options menu for OptionListActivity, one option_list_item row per OptionItem. Each
 * row shows the item's label and an icon looked up by name from its position. Its click listener
 * is chosen by the item's type, 1 to 7, and a touch listener bound to the position is added. The
 * activity's shiftMenuIcons flag changes which icon number each position loads.
 */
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
  /**
   * The initial empty list is replaced by the constructor argument.
   */
  ArrayList items = new ArrayList();
  private LayoutInflater layoutInflater;

  public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items) {
    super();
    this.activity = activity;
    this.items = items;
    layoutInflater =  (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public final int getCount() {
    return this.items.size();
  }

  public final Object getItem(int position) {
    return this.items.get(position);
  }

  public final long getItemId(int position) {
    // The row id is the item's type code, not its position.
    return ((OptionItem)this.items.get(position)).type;
  }

  public final View getView(int position, View view, ViewGroup parent) {
    OptionItem item = (OptionItem)this.items.get(position);
    // A null entry returns the passed-in view unchanged, possibly null.
    if (item != null) {
      ListItemHolder holder;
      // Any tagged view is treated as holding a ListItemHolder, since this adapter inflates only
      // one row layout.
      if (view != null && view.getTag() != null) {
        holder = (ListItemHolder)view.getTag();
      } else {
        holder = new ListItemHolder(this);
        view = this.layoutInflater.inflate(R.layout.option_list_item, null);
        holder.nameText = ((TextView)view.findViewById(R.id.item_name));
        holder.icon = ((ImageView)view.findViewById(R.id.item_icon));
        view.setTag(holder);
      }

      holder.nameText.setText(item.label);
      if (this.activity.shiftMenuIcons) {
        // Index 0 keeps its own icon; the following entries skip one icon.
        switch (position)
        {
        case 0:
          holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + position));
          break;
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
          // For example position 3 loads icon_menu4, so icon_menu1 is never used here; positions
          // above 5 set no icon and keep whatever a recycled row had.
          holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + (position + 1)));
          break;
        default:
          break;
        }
      } else {
        // Unshifted, the icon name is icon_menu followed by the position, e.g. position 2 loads
        // icon_menu2.
        holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + position));
      }
      // Types outside 1 to 7 set no click listener, so a recycled row keeps its earlier one.
      switch (item.type)
      {
      case 1:
        view.setOnClickListener(new OptionMenuClickListener(this));
        break;
      case 2:
        view.setOnClickListener(new SettingsClickListener(this));
        break;
      case 3:
        view.setOnClickListener(new OptionMenuClickListener3(this));
        break;
      case 4:
        view.setOnClickListener(new OptionMenuClickListener4(this));
        break;
      case 5:
        view.setOnClickListener(new AccountPromptListener(this));
        break;
      case 6:
        view.setOnClickListener(new OptionMenuClickListener6(this));
        break;
      case 7:
        view.setOnClickListener(new LogoutPromptListener(this));
        break;
      default:
        break;
      }

      // A fresh touch listener with this row's position is attached on every bind.
      view.setOnTouchListener(new OptionItemTouchListener(this, position));
      // The list's background is reset each time any row is bound, not once.
      this.activity.optionListView.setBackgroundResource(R.drawable.option_list_bg);
    }

    return view;
  }
}
