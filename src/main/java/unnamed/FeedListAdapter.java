/*
 * Binds feed articles to content_item rows, reusing each row's cached holder. The constructor
 * hands the page's scroll listener to the base adapter and then sets this adapter as the list's
 * scroll listener. Because style is fixed per adapter, every row from one adapter shows the
 * picture or hides it alike.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.CListFullView;

import java.util.ArrayList;

/**
 * A content list's feed rows: title and summary, with the picture unless the list's style is 0.
 * It is the list's scroll listener, so the list's end loads the next page.
 */
public final class FeedListAdapter extends AroundBaseAdapter {
	private int style;

	public FeedListAdapter(CListFullView view, BaseActivity activity, int style, ArrayList items) {
		// A FullViewScrollListener for the page is passed through AdapterOptions to the base
		// adapter.
		super(activity, new AdapterOptions(new FullViewScrollListener(view)), items);
		this.style = style;
		// The adapter, not the FullViewScrollListener, is what the list calls on scroll.
		CListFullView.getListView(view).setOnScrollListener(this);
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

	protected View getItemView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.content_item, null);
			holder = new ItemViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.image);
			holder.label = (TextView) convertView.findViewById(R.id.title);
			holder.detail = (TextView) convertView.findViewById(R.id.label);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		FeedItem item = (FeedItem) items.get(position);
		holder.label.setText(item.title);
		holder.detail.setText(item.summary);
		// Set on every bind, not only at inflation, so the visibility is right whichever path
		// built the holder.
		holder.icon.setVisibility(style == 0 ? View.GONE : View.VISIBLE);
		// With style 0 no picture is requested, so hidden rows start no image loads.
		if (style != 0) {
			activity.imageLoader.loadImage(activity, item.imageUrl, holder.icon, activity.defaultImage, 0, 0, null, 0);
		}
		return convertView;
	}
}
