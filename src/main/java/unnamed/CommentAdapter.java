/*
 * Binds each comment in the shared list to a reusable row view and wires the row's controls to the
 * listeners that reply, delete, approve and open a user page. getItemView inflates a row once,
 * caches its child views in a CommentViewHolder stored as the view's tag, then sets each field's
 * visibility and text from the CommentItem. The list view's actionType decides whether a row shows
 * the like container or the reply icon. The items list is the same one CommentListAppendRunnable
 * fills, so counts and positions follow that list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.LayoutImageView;
import cn.zhui.client3641196.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseCommentAdapter {
    /**
     * Owning list view; the listeners reach its progress dialog, handler, input and list through
     * it.
     */
    final WeShopCommentListView listView;
    private LayoutInflater inflater;
    /**
     * Avatar edge in pixels: 40dp converted once for this activity's density. It serves as both
     * the requested image size and the loader's target size.
     */
    private int avatarSize;
    BaseActivity activity;
    /**
     * Shared comment list. Count, item and position lookups read it directly, so any change to it
     * shows after notifyDataSetChanged.
     */
    ArrayList items;

    public CommentAdapter(WeShopCommentListView listView,BaseActivity activity,AdapterOptions callback,ArrayList items) {
    	super(activity,callback,items);
    	this.listView = listView;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
        this.avatarSize = DensityUtil.dip2px(activity, 40.0F);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the id, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent){
    	CommentViewHolder holder;
    	// A row whose comment or avatarUrl is null is not bound; convertView is returned
    	// unchanged.
    	CommentItem comment = (CommentItem) this.items.get(position);
    	if ((comment != null) && (comment.avatarUrl != null)) {
    		// A recycled view with no tag is treated as new, so every bound row has a holder
    		// before its fields are set.
    		if ((convertView == null) || (convertView.getTag() == null)) {
    			convertView = this.inflater.inflate(R.layout.inc_comment_list_item, null);
    			// The holder is tied to this layout's ids; a new row field needs its own
    			// findViewById here.
    			holder = new CommentViewHolder(listView);
    			holder.avatarView = ((ImageView)convertView.findViewById(R.id.comment_list_item_image));
    			holder.nameView = ((TextView)convertView.findViewById(R.id.comment_list_item_topic));
    			holder.badgeView = ((ImageView)convertView.findViewById(R.id.comment_list_item_layout_blog_icon));
    			holder.timeView = ((TextView)convertView.findViewById(R.id.comment_list_item_time));
    			holder.contentView = ((TextView)convertView.findViewById(R.id.comment_list_item_body));
    			holder.replyIcon = ((ImageView)convertView.findViewById(R.id.comment_list_item_bottom_pic));
    			holder.deleteView = ((TextView)convertView.findViewById(R.id.comment_list_item_time_like));
    			holder.imageGrid = ((LayoutImageView)convertView.findViewById(R.id.comment_list_item_resource_container));
    			holder.likeCountView = ((TextView)convertView.findViewById(R.id.tv_wscomment_list_like_count));
    			holder.likeContainer = ((LinearLayout)convertView.findViewById(R.id.ll_wscomment_list_container));
    			convertView.setTag(holder);
    		} else {
                holder = (CommentViewHolder)convertView.getTag();
    		}
        
    		// actionType 222 shows the like container with "flag count" text and hides the reply
    		// icon. Any other type does the reverse.
    		if (WeShopCommentListView.getActionItem(listView).actionType == 222){
    			holder.likeContainer.setVisibility(View.VISIBLE);
    			holder.replyIcon.setVisibility(View.GONE);
    			holder.likeCountView.setText(this.activity.getResources().getString(R.string.wscomment_count_flag)+ " " + comment.likeCount);
    		} else {
    			holder.replyIcon.setVisibility(View.VISIBLE);
    			holder.likeContainer.setVisibility(View.GONE);
    		}
    		

    		// A null or empty image list hides the grid; otherwise the grid is filled from the
    		// list.
    		if ((comment.images == null) || (comment.images.size() <= 0)) {
                holder.imageGrid.setVisibility(View.GONE);
    		} else {
    			holder.imageGrid.setVisibility(View.VISIBLE);
    			holder.imageGrid.setImageResource(this.activity, comment.images);
    		}
    		
    		// An empty avatarUrl hides the avatar. A non-empty one loads a resized image URL,
    		// avatarSize square, with the activity's default image as the fallback.
    		if (!comment.avatarUrl.equals("")) {
    			holder.avatarView.setVisibility(View.VISIBLE);
                this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, comment.avatarUrl, this.avatarSize, this.avatarSize), holder.avatarView, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
    		} else {
    			holder.avatarView.setVisibility(View.GONE);
    		}
    		if (!comment.userName.equals("")) {
                holder.nameView.setVisibility(View.VISIBLE);
                holder.nameView.setText(comment.userName);
            } else {
            	holder.nameView.setVisibility(View.GONE); 
            }

    		// sourceType 0 hides the badge, 1 shows the meitu icon, and any other value shows the
    		// blog icon.
    		if (comment.sourceType != 0) {
    			holder.badgeView.setVisibility(View.VISIBLE);
    			if (comment.sourceType == 1)
    				holder.badgeView.setImageResource(R.drawable.ico_meitu);
    			else
    				holder.badgeView.setImageResource(R.drawable.ico_blog);
    		} else {
    			holder.badgeView.setVisibility(View.GONE);
    		}
    		
    		// Each text field is hidden when empty, so a recycled row never shows text left from
    		// an earlier comment.
    		if (!comment.time.equals("")) {
    			holder.timeView.setVisibility(View.VISIBLE);
    			holder.timeView.setText(comment.time);
    		} else {
    			holder.timeView.setVisibility(View.GONE);
    		}
    		
    		if (!comment.content.equals("")) {
    			holder.contentView.setVisibility(View.VISIBLE);
    			holder.contentView.setText(comment.content);
    		} else {
    			holder.contentView.setVisibility(View.GONE);
    		}

    		// Only deletable comments show deleteView, which is wired to CommentListDeleteClickListener
    		// with this position.
    		if (comment.deletable) {
    			holder.deleteView.setVisibility(View.VISIBLE);
    			holder.deleteView.setOnClickListener(new CommentListDeleteClickListener(
                        this, comment, position));
    		} else {
    			// A GONE view takes no taps, so the listener left from a recycled row cannot fire.
    			holder.deleteView.setVisibility(View.GONE);
    		}
    		
    		// New listeners are made on every bind, so each one holds this row's comment and
    		// position rather than the ones the recycled view last showed.
    		holder.replyIcon.setOnClickListener(new CommentReplyClickListener(
                    this, comment, position));
    		// The approval listener also keeps the holder, so the success step can update
    		// likeCountView directly.
    		holder.likeContainer.setOnClickListener(new CommentApprovalClickListener(
                    this, comment, holder));
    		
    		holder.avatarView.setOnClickListener(new CommentUserClickListener(
                    this, comment));
    	}

    	// A newly inflated row is returned here, or the recycled one rebound in place.
    	return convertView;
    }
}
