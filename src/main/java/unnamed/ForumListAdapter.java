/*
 * Binds forum topics to content_item rows, reusing each row's cached holder. The constructor works
 * like the feed adapter's: the page's scroll listener goes to the base adapter, and this adapter
 * becomes the list's scroll listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.CListFullView;

import java.util.ArrayList;

/**
 * A content list's forum rows: title, then author, reply count and time. It is the list's scroll
 * listener, so the list's end loads the next page.
 */
public final class ForumListAdapter extends AroundBaseAdapter {
	/**
	 * The style argument is taken for the same call shape as the feed adapter, but nothing here
	 * reads it.
	 */
	public ForumListAdapter(CListFullView view, BaseActivity activity, int style, ArrayList items) {
		super(activity, new AdapterOptions(new FullViewScrollListener(view)), items);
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
			holder.label = (TextView) convertView.findViewById(R.id.title);
			holder.detail = (TextView) convertView.findViewById(R.id.label);
			// Hidden only at inflation. Every row this adapter reuses was inflated here, so the
			// picture stays hidden.
			convertView.findViewById(R.id.image).setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		ForumItem item = (ForumItem) items.get(position);
		holder.label.setText(item.title);
		// One formatted line from author, reply count and time, for example an author, 5 replies
		// and the post time.
		holder.detail.setText(activity.getString(R.string.forum_row, item.author, item.replies, item.time));
		return convertView;
	}
}
