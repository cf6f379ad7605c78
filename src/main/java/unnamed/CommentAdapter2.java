/*
 * Adapter for the comment list of a WeiboDetailPageView, where each entry of the given list is
 * shown as one row. Entries whose header is empty become comment rows with avatar, name and
 * segmented text. TitleHeaderItem entries become header rows, and tapping one starts loading more
 * comments. Comment rows keep their child views in a ViewHolder stored as the row's tag. The list
 * is kept by reference, so a row that DetailPageUpdater or the tab load tasks append after
 * construction also counts in getCount.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeiboDetailPageView;

import java.util.ArrayList;

public final class CommentAdapter2 extends BaseAdapter {
	/**
	 * Read by CommentLoadMoreClickListener to reach the page's progress dialog and load-more task.
	 * Also supplies resources and the segment renderer for rows.
	 */
	final WeiboDetailPageView pageView;
	BaseActivity activity;
	private LayoutInflater mInflater;
	/**
	 * Every entry must be a WeiboDetailItem, since getView casts each one before checking its
	 * kind.
	 */
	ArrayList items;
	
	public CommentAdapter2(WeiboDetailPageView pageView, BaseActivity activity, ArrayList items) {
		this.pageView = pageView;
		this.activity = activity;
		// Fetched once from the activity and reused to inflate every row.
		mInflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		WeiboDetailItem item = (WeiboDetailItem) items.get(position);
		ViewHolder holder;
		int imageWH;
		
		if (item != null) {
			// an item without header text is a normal entry
			if (item.header.equals("")) {
				// A recycled view is reused only if its tag is a ViewHolder. Header rows set no
				// tag, so a recycled header row is never turned into a comment row and a fresh one
				// is inflated instead.
				if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewHolder)) {
					holder = new ViewHolder(this);
					convertView = mInflater.inflate(R.layout.detail_comment_item, null);
					holder.avatar = (ImageView)convertView.findViewById(R.id.comment_avatar);
					holder.name = (TextView)convertView.findViewById(R.id.comment_name);
					holder.detail = (TextView)convertView.findViewById(R.id.comment_content);
					
					// The header TextView is hidden only when the row is first built. This is
					// enough because any view that reaches the reuse branch was built here with
					// the header already hidden.
					TextView emptyHeader = (TextView)convertView.findViewById(R.id.comment_empty_header);
					emptyHeader.setVisibility(TextView.GONE);
					
					convertView.setTag(holder);
				} else holder = (ViewHolder) convertView.getTag();
				
				// update comment avatar
				if (!item.user.smallAvatarUrl.equals("")) {
					// Both branches set visibility because rows are recycled. Without the GONE
					// branch, an item with no avatar URL would keep the image of the row's
					// previous item.
					holder.avatar.setVisibility(ImageView.VISIBLE);
					// The pixel size from DensityUtil.dip2px for 32 is used as both width and
					// height of the requested image and the target.
					imageWH = DensityUtil.dip2px(activity, 32.0F);
					activity.imageLoader.loadImage(activity, 
							ApiClient.getImageUrl(activity, item.user.smallAvatarUrl, imageWH, imageWH), 
							holder.avatar, activity.defaultImage, imageWH, imageWH, null, 0);
					// A new listener is bound on every call, so a recycled row's click refers to
					// the item now at this position and not the one it first showed.
					holder.avatar.setOnClickListener(new ItemAvatarClickListener(this, item));
				} else holder.avatar.setVisibility(ImageView.GONE);
				
				// update comment name
				if (!item.user.name.equals("")) {
					holder.name.setVisibility(TextView.VISIBLE);
					holder.name.setText(item.user.name);
					holder.name.setOnClickListener(new ItemNameClickListener(this, item));
				} else holder.name.setVisibility(TextView.GONE);
				
				// update comment detail
				if (item.segments != null && item.segments.size() != 0) {
					holder.detail.setVisibility(TextView.VISIBLE);
					// Turns the segment list into the row's text through the page's shared segment
					// renderer.
					WeiboDetailPageView.showSegments(pageView, item.segments, holder.detail);
				} else holder.detail.setVisibility(TextView.GONE);
	        } else if (item instanceof TitleHeaderItem) {
	        	// Header rows are always inflated fresh and never tagged, so they are never
	        	// reused.
	        	convertView = mInflater.inflate(R.layout.detail_comment_item, null);
	        	TextView header = (TextView)(convertView.findViewById(R.id.comment_empty_header));
	        	header.setTextColor(pageView.getResources().getColor(R.color.cur_comment));
	        	header.setVisibility(TextView.VISIBLE);
	        	
	        	View avatar = convertView.findViewById(R.id.comment_avatar);
	        	avatar.setVisibility(View.GONE);
	        	
	        	TextView name =(TextView)(convertView.findViewById(R.id.comment_name));
	        	name.setVisibility(TextView.GONE);
	        	
	        	TextView detail =(TextView)(convertView.findViewById(R.id.comment_content));
	        	detail.setVisibility(TextView.GONE); 
	        	
	        	header.setText(item.header);
	        	// A tap anywhere on the header row starts loading the next page.
	        	convertView.setOnClickListener(new CommentLoadMoreClickListener(this));
	        }
		}
		
		return convertView;
	}
}
