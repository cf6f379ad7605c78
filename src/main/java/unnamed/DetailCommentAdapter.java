/*
 * Binds the detail view's comment list. A row is inflated once with its child views cached in a
 * CommentViewHolder2 tag, and each bind fills it from the comment at that position: image grid,
 * avatar, name, level badge, time and content, each hidden when absent or empty. Every bind also
 * attaches new delete, reply and avatar listeners that carry this adapter, the comment and the
 * position, and those listeners reach the detail view and the comments list through this adapter's
 * fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.LayoutImageView;
import cn.zhui.client3641196.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class DetailCommentAdapter extends BaseAdapter
{
	/**
	 * Read by the click listeners for the activity, handler and views of the detail page.
	 */
	final WeShopDetailPageView detailView;
	private LayoutInflater inflater;
	/**
	 * A raw list of CommentItem, read by position in getView and in the reply listener; the delete
	 * flow removes items from it, which shifts the positions of the rows after the deleted one.
	 */
	ArrayList comments;
	/**
	 * 40 dp turned into pixels once by DensityUtil, used as both width and height of the avatar
	 * request and decode.
	 */
	private int avatarSizePx;
	
    public DetailCommentAdapter(WeShopDetailPageView detailView, ArrayList comments)
    {
        super();
    	this.detailView = detailView;
        inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailView));
        this.comments = comments;
        avatarSizePx = DensityUtil.dip2px(WeShopDetailPageView.getActivity(detailView), 40F);
    }

    public final int getCount()
    {
        return comments.size();
    }

    public final Object getItem(int position)
    {
        return comments.get(position);
    }

    public final long getItemId(int position)
    {
        // The id is just the position, so it follows the list's current order rather than any
        // comment.
        return position;
    }

    public final View getView(final int position, View view, ViewGroup parent)
    {
        final CommentItem comment = (CommentItem)comments.get(position);
        // A null comment leaves the view as passed in, unbound and without listeners.
        if(comment != null)
        {
            CommentViewHolder2 holder;
            if(view == null)
            {
                // Inflated with a null parent, so the layout's root params are not applied by the
                // inflater.
                view = inflater.inflate(R.layout.detail_comment_item, null);
                holder = new CommentViewHolder2(this);
                holder.avatarView = (ImageView)view.findViewById(R.id.comment_avatar);
                holder.nameView = (TextView)view.findViewById(R.id.comment_name);
                holder.levelIcon = (ImageView)view.findViewById(R.id.item_label);
                holder.timeView = (TextView)view.findViewById(R.id.comment_time);
                holder.contentView = (TextView)view.findViewById(R.id.comment_content);
                holder.replyIcon = (ImageView)view.findViewById(R.id.picture_icon);
                holder.deleteView = (TextView)view.findViewById(R.id.comment_delete);
                holder.imageGrid = (LayoutImageView)view.findViewById(R.id.comment_images);
                view.setTag(holder);
            } else
            {
                holder = (CommentViewHolder2)view.getTag();
            }
            // Hiding the grid for a null or empty image list stops a recycled row from keeping the
            // previous comment's images.
            if(comment.images != null && comment.images.size() > 0)
            {
                holder.imageGrid.setVisibility(View.VISIBLE);
                holder.imageGrid.setImageResource(WeShopDetailPageView.getActivity(detailView), comment.images);
            } else
            {
                holder.imageGrid.setVisibility(View.GONE);
            }
            // avatarUrl, userName, time and content are compared with "" directly, so each must be
            // non-null; an empty one hides its view.
            if(!comment.avatarUrl.equals(""))
            {
                holder.avatarView.setVisibility(View.VISIBLE);
                String url = ApiClient.getImageUrl(WeShopDetailPageView.getActivity(detailView), comment.avatarUrl, avatarSizePx, avatarSizePx);
                WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(detailView), url, holder.avatarView, WeShopDetailPageView.getActivity(detailView).defaultImage, avatarSizePx, avatarSizePx, null, 0);
            } else
            {
                holder.avatarView.setVisibility(View.GONE);
            }
            if(!comment.userName.equals(""))
            {
                holder.nameView.setVisibility(View.VISIBLE);
                holder.nameView.setText(comment.userName);
            } else
            {
                holder.nameView.setVisibility(View.GONE);
            }
            // Level 0 hides the badge, level 1 shows the first drawable, and any other value,
            // negative included, shows the second.
            if(comment.level != 0)
            {
                holder.levelIcon.setVisibility(View.VISIBLE);
                if(comment.level == 1)
                {
                    holder.levelIcon.setImageResource(R.drawable.comment_level1);
                } else
                {
                    holder.levelIcon.setImageResource(R.drawable.comment_level2);
                }
            } else
            {
                holder.levelIcon.setVisibility(View.GONE);
            }
            if(!comment.time.equals(""))
            {
                holder.timeView.setVisibility(View.VISIBLE);
                holder.timeView.setText(comment.time);
            } else
            {
                holder.timeView.setVisibility(View.GONE);
            }
            if(!comment.content.equals(""))
            {
                holder.contentView.setVisibility(View.VISIBLE);
                holder.contentView.setText(comment.content);
            } else
            {
                holder.contentView.setVisibility(View.GONE);
            }
            // The delete view appears only for deletable comments. It gets the delete click handler
            // below.
            if(comment.deletable)
            {
                holder.deleteView.setVisibility(View.VISIBLE);
            } else
            {
                holder.deleteView.setVisibility(View.GONE);
            }
            // New listeners are made on every bind so a recycled row acts on the comment and
            // position it now shows, not the ones it showed before.
            holder.deleteView.setOnClickListener(new CommentDeleteClickListener2(this, comment, position));
            holder.replyIcon.setOnClickListener(new CommentReplyClickListener2(this, comment, position));
            holder.avatarView.setOnClickListener(new CommentUserClickListener2(this, comment));
        }
        return view;
    }
}
