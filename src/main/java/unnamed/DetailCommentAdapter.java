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

/**
 * Comment rows for the detail page. The list is shared with the delete handlers, which remove
 * items from it and then notify this adapter.
 */
public final class DetailCommentAdapter extends BaseAdapter
{
	final WeShopDetailPageView detailView;
	private LayoutInflater inflater;
	/**
	 * Package-visible so the delete animation listener can remove the deleted comment from this
	 * same list.
	 */
	ArrayList comments;
	private int avatarSizePx;
	
    public DetailCommentAdapter(WeShopDetailPageView weshopdetailpageview1, ArrayList arraylist)
    {
        super();
    	detailView = weshopdetailpageview1;
        inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailView));
        comments = arraylist;
        // Avatars are requested and drawn at 40 dp in pixels, e.g. 80 px at density 2.
        avatarSizePx = DensityUtil.dip2px(WeShopDetailPageView.getActivity(weshopdetailpageview1), 40F);
    }

    public final int getCount()
    {
        return comments.size();
    }

    public final Object getItem(int i)
    {
        return comments.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(final int position, View view, ViewGroup viewgroup)
    {
        // A null entry skips all binding and returns the incoming view unchanged.
        final CommentItem comment = (CommentItem)comments.get(position);
        if(comment != null)
        {
            CommentViewHolder2 commentviewholder2;
            // The holder is built once per inflated row and kept in its tag. Recycled rows reuse
            // it, so every view below must be set on both branches of each check.
            if(view == null)
            {
                view = inflater.inflate(R.layout.detail_comment_item, null);
                commentviewholder2 = new CommentViewHolder2(this);
                commentviewholder2.avatarView = (ImageView)view.findViewById(R.id.comment_avatar);
                commentviewholder2.nameView = (TextView)view.findViewById(R.id.comment_name);
                commentviewholder2.levelIcon = (ImageView)view.findViewById(R.id.item_label);
                commentviewholder2.timeView = (TextView)view.findViewById(R.id.comment_time);
                commentviewholder2.contentView = (TextView)view.findViewById(R.id.comment_content);
                commentviewholder2.pictureIcon = (ImageView)view.findViewById(R.id.picture_icon);
                commentviewholder2.replyView = (TextView)view.findViewById(R.id.comment_delete);
                commentviewholder2.imageGrid = (LayoutImageView)view.findViewById(R.id.comment_images);
                view.setTag(commentviewholder2);
            } else
            {
                commentviewholder2 = (CommentViewHolder2)view.getTag();
            }
            // A null or empty image list hides the grid.
            if(comment.images != null && comment.images.size() > 0)
            {
                commentviewholder2.imageGrid.setVisibility(View.VISIBLE);
                commentviewholder2.imageGrid.setImageResource(WeShopDetailPageView.getActivity(detailView), comment.images);
            } else
            {
                commentviewholder2.imageGrid.setVisibility(View.GONE);
            }
            // avatarUrl, userName, time and content must not be null. An empty string hides the
            // matching view instead.
            if(!comment.avatarUrl.equals(""))
            {
                commentviewholder2.avatarView.setVisibility(View.VISIBLE);
                String s = ApiClient.getImageUrl(WeShopDetailPageView.getActivity(detailView), comment.avatarUrl, avatarSizePx, avatarSizePx);
                WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(detailView), s, commentviewholder2.avatarView, WeShopDetailPageView.getActivity(detailView).defaultImage, avatarSizePx, avatarSizePx, null, 0);
            } else
            {
                commentviewholder2.avatarView.setVisibility(View.GONE);
            }
            if(!comment.userName.equals(""))
            {
                commentviewholder2.nameView.setVisibility(View.VISIBLE);
                commentviewholder2.nameView.setText(comment.userName);
            } else
            {
                commentviewholder2.nameView.setVisibility(View.GONE);
            }
            // Level 0 hides the icon, level 1 gets one drawable, and any other value gets the
            // other.
            if(comment.level != 0)
            {
                commentviewholder2.levelIcon.setVisibility(View.VISIBLE);
                if(comment.level == 1)
                {
                    commentviewholder2.levelIcon.setImageResource(R.drawable.comment_level1);
                } else
                {
                    commentviewholder2.levelIcon.setImageResource(R.drawable.comment_level2);
                }
            } else
            {
                commentviewholder2.levelIcon.setVisibility(View.GONE);
            }
            if(!comment.time.equals(""))
            {
                commentviewholder2.timeView.setVisibility(View.VISIBLE);
                commentviewholder2.timeView.setText(comment.time);
            } else
            {
                commentviewholder2.timeView.setVisibility(View.GONE);
            }
            if(!comment.content.equals(""))
            {
                commentviewholder2.contentView.setVisibility(View.VISIBLE);
                commentviewholder2.contentView.setText(comment.content);
            } else
            {
                commentviewholder2.contentView.setVisibility(View.GONE);
            }
            // The reply view appears only for deletable comments. It gets the delete click handler
            // below.
            if(comment.deletable)
            {
                commentviewholder2.replyView.setVisibility(View.VISIBLE);
            } else
            {
                commentviewholder2.replyView.setVisibility(View.GONE);
            }
            // Listeners are rebuilt on every bind, so a recycled row acts on its current comment
            // and position, not the ones it showed before.
            commentviewholder2.replyView.setOnClickListener(new CommentDeleteClickListener2(this, comment, position));
            commentviewholder2.pictureIcon.setOnClickListener(new CommentReplyClickListener2(this, comment, position));
            commentviewholder2.avatarView.setOnClickListener(new CommentUserClickListener2(this, comment));
        }
        return view;
    }
}
