/*
 * Adapter for the list of latest conversations, one LastListItem per row, filled by
 * LastListRenderTask. It binds each row's title, unread badge, body, reformatted time and avatar,
 * using the date parser and formatter held by the owning list view. Rows with a nonzero id open
 * the conversation through LastListItemClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

public final class LastListAdapter extends AroundBaseAdapter {
	private WeShopMessageLastListView view;
	
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Same list that the owning view appends to; the adapter reads it live, so appended items show
	 * after notifyDataSetChanged.
	 */
	private List items;

	public LastListAdapter(WeShopMessageLastListView view, BaseActivity activity,
			AdapterOptions options, List items) {
		super(activity, options, items);
		this.view = view;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		this.items = items;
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
		return position;
	}

	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent) {
		LastListViewHolder holder;
		LastListItem item = (LastListItem) items.get(position);

		// A recycled row is reused only when it carries a holder tag; otherwise a new row is
		// inflated and its views are looked up once.
		if (convertView == null || convertView.getTag() == null) {
			convertView = inflater.inflate(R.layout.list_adapter_last_list_item, null);
			holder = new LastListViewHolder(this.view);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.avatar);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.title);
			holder.unreadBadge = (TextView) convertView
					.findViewById(R.id.unread_badge);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.time);
			holder.bodyView = (TextView) convertView
					.findViewById(R.id.body);
			convertView.setTag(holder);
		} else {
			holder = (LastListViewHolder) convertView.getTag();
		}

		holder.titleView.setText(item.title);
		// Zero hides the badge but keeps its space (INVISIBLE, not GONE); counts above 99 are
		// capped, so 150 shows 99+ and 7 shows 7.
		if (item.unreadCount == 0) {
			holder.unreadBadge.setVisibility(View.INVISIBLE);
		} else {
			holder.unreadBadge.setVisibility(View.VISIBLE);
			if (item.unreadCount > 99)
				holder.unreadBadge.setText("99+");
			else
				holder.unreadBadge.setText("" + item.unreadCount);
		}
		// bodyView shows bodyText, and timeView shows the formatted time.
		holder.bodyView.setText(item.bodyText);
		try {
			// The server time string is parsed and shown in the view's display format; a null or
			// empty time skips this step, and a parse failure is only logged.
			if (item.timeText != null && !item.timeText.equals(""))
				holder.timeView.setText(WeShopMessageLastListView.getDateFormat(this.view).format(
						WeShopMessageLastListView.getDateParser(this.view).parse(item.timeText)));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Requests the avatar with size 0 x 0 and no placeholder.
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.avatarUrl, 0, 0),
				holder.avatar, null, 0, 0, null, 0);

		// The click listener is replaced on every bind so it points at the current item. A row with
		// id 0 names no one to chat with, so it opens nothing.
		convertView.setOnClickListener(item.id == 0 ? null : new LastListItemClickListener(this, item));
		return convertView;
	}
}
