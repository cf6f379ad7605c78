/*
 * Fills a grid from a list of FeedItem entries kept by reference, so later changes to that list
 * show after the grid is refreshed. Each cell's picture and title views sit in an ItemViewHolder
 * tag; an item's id is its position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;

import java.util.ArrayList;

/**
 * A picture grid's cells: each feed item's picture over its title.
 */
public final class GridImgTxtAdapter extends BaseAdapter {
	private BaseActivity activity;
	private ArrayList items;

	public GridImgTxtAdapter(BaseActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		// A new cell is inflated and its two views looked up once; a recycled cell reuses the
		// holder stored in its tag.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.grid_item, null);
			holder = new ItemViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.image);
			holder.label = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		FeedItem item = (FeedItem) items.get(position);
		holder.label.setText(item.title);
		// The picture is requested on every bind with the default image as placeholder.
		// ImageLoader tags the view with the URL and drops a reply whose URL no longer matches, so
		// a slow load cannot land in a reused cell.
		activity.imageLoader.loadImage(activity, item.imageUrl, holder.icon, activity.defaultImage, 0, 0, null, 0);
		return convertView;
	}
}
