/*
 * List adapter for the image viewer's menu. It inflates slide_menu_item rows, reuses them through
 * an ItemViewHolder stored as the view tag, and fills each row by the item's menuType: 100 becomes
 * a home entry and 105 a save-image entry, each with its own click listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.ImageViewerActivity;
import cn.zhui.client3641196.R;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter {

    final ImageViewerActivity activity;
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    public ImageListAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Positions double as IDs, so an ID follows the row position, not the item.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ItemViewHolder holder = null;
        // A recycled view is reused only if its tag is an ItemViewHolder; otherwise a new row is
        // inflated and its icon and label views are looked up once and kept in the holder.
        if (view != null && view.getTag() != null && view.getTag() instanceof ItemViewHolder) {
            holder = (ItemViewHolder) view.getTag();
        } else {
            holder = new ItemViewHolder(this);
            view = inflater.inflate(R.layout.slide_menu_item, null);
            holder.icon = (ImageView) view.findViewById(R.id.slide_image);
            holder.label = (TextView) view.findViewById(R.id.slide_text);
            view.setTag(holder);
        }
        ActionItem item = (ActionItem) items.get(position);
        // A menuType other than 100 or 105 leaves the row's icon, label and click listener
        // untouched, so a recycled row keeps those of the item it showed before.
        switch (item.menuType) {
            case 100:
                // Item for returning to the home page
                holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_home));
                holder.label.setText(activity.getResources().getString(R.string.home));
                // A new listener is set on every bind, replacing whichever one a recycled row
                // carried.
                view.setOnClickListener(new HomeClickListener(this));
                break;
            case 105:
                holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_save));
                holder.label.setText(activity.getResources().getString(R.string.menu_save));
                view.setOnClickListener(new SaveImageClickListener(this));
                break;
        }
        return view;
    }
}
