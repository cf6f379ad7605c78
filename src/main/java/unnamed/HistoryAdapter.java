/*
 * Adapter for the message history list, backed by MessageItem objects and built by
 * HistoryRenderTask. A row with a nonzero id is drawn as a message bubble from one of two layouts,
 * chosen by whether the message is the user's own. A row with id 0 is the load-more footer, which
 * HistoryRenderTask puts at the top while older pages remain. Clicks on the avatar, the reply
 * arrow or the footer go to AvatarClickListener, ReplyImageClickListener and
 * LoadMoreClickListener, and each of these reaches back to the list view through the view field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class HistoryAdapter extends BaseAdapter {
	/**
	 * Owning list view; the click listeners created here reach it through this field.
	 */
	final WeShopMessageHistroyListView view;

	BaseActivity activity;
	/**
	 * Shared list that HistoryRenderTask fills and swaps in; index 0 may hold the id-0 footer
	 * placeholder.
	 */
	ArrayList items;
	/**
	 * getItemViewType maps mine to typeMine (0) and everything else to typeOther (1), which
	 * matches getViewTypeCount() of 2.
	 */
	private int typeMine = 0;
	private int typeOther = 1;
	private LayoutInflater inflater;
	/**
	 * Avatar size in pixels, 48dp converted by DensityUtil.dip2px; it is used both for the scaled
	 * image URL and as the loader's target size.
	 */
	private int itemSize;

	public HistoryAdapter(WeShopMessageHistroyListView view, BaseActivity activity, ArrayList items) {
		super();
		this.view = view;
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(activity);
		itemSize = DensityUtil.dip2px(activity, 48);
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
	public final int getItemViewType(int position) {
		MessageItem item = (MessageItem) items.get(position);
		return item.mine ? typeMine : typeOther;
	}

	@Override
	public final int getViewTypeCount() {
		return 2;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		MessageItem item = (MessageItem) items.get(position);
		if (item.id != 0) {
			HistoryViewHolder holder;
			// A recycled row is reused only if it carries a holder tag; footer rows are inflated
			// without a tag, so they are never reused as message rows.
			if (convertView == null || convertView.getTag() == null) {
				holder = new HistoryViewHolder(view);
				View v;
				if (item.mine)
					v = View.inflate(activity,
							R.layout.list_adapter_history_item_a, null);
				else
					v = View.inflate(activity,
							R.layout.list_adapter_history_item_b, null);
				holder.titleView = (TextView) v.findViewById(R.id.title);
				holder.avatar = (ImageView) v.findViewById(R.id.avatar);
				v.findViewById(2131362311);
				holder.contentView = (TextView) v.findViewById(R.id.content);
				v.findViewById(2131362313);
				holder.arrowImage = (ImageView) v
						.findViewById(R.id.arrow_image);
				v.setTag(holder);
				convertView = v;
			} else {
				holder = (HistoryViewHolder) convertView.getTag();
			}
			// The avatar and its click listener are set on every bind, because a recycled row may
			// have shown another message.
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.avatarUrl, itemSize, itemSize),
					holder.avatar, activity.defaultAvatar, itemSize, itemSize,
					null, 0);
			holder.avatar.setOnClickListener(new AvatarClickListener(this, item));
			if (item.text != null && !item.text.equals("")) {
				holder.contentView.setVisibility(View.VISIBLE);
				// The text is limited to half the screen width.
				holder.contentView.setMaxWidth(activity.screenWidth * 1 / 2);
				holder.contentView.setText(item.text);
			} else {
				holder.contentView.setVisibility(View.GONE);
			}
			// HistoryRenderTask blanks timeText for a message within 20 minutes of the one before
			// it, which hides the time header here.
			if (item.timeText.equals("")) {
				holder.titleView.setVisibility(View.GONE);
			} else {
				holder.titleView.setVisibility(View.VISIBLE);
				holder.titleView.setText(item.timeText);
			}
			// A targetId of 0 means there is no linked message to preview, so the arrow is hidden;
			// otherwise the arrow opens the preview.
			if (item.targetId == 0) {
				holder.arrowImage.setVisibility(View.GONE);
			} else {
				holder.arrowImage.setVisibility(View.VISIBLE);
				holder.arrowImage.setOnClickListener(new ReplyImageClickListener(this, item));
			}
		} else if (!WeShopMessageHistroyListView.isFooterHidden(view)){
			convertView = inflater.inflate(R.layout.list_adapter_footer_load, null);
			convertView.findViewById(R.id.progress).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.text_no_article).setVisibility(View.GONE);
			convertView.findViewById(R.id.text_error).setVisibility(View.GONE);
			convertView.findViewById(R.id.text_load_more).setVisibility(View.GONE);
			convertView.findViewById(R.id.text_loading).setVisibility(View.GONE);
			convertView.findViewById(R.id.text_no_network).setVisibility(View.GONE);
			convertView.findViewById(R.id.bar).setVisibility(View.GONE);
			convertView.setOnClickListener(new LoadMoreClickListener(this));
		}

		return convertView;
	}
}
