/*
 * Holds the child views of one comment row; DetailCommentAdapter stores it as the row's tag so a
 * recycled row skips the findViewById lookups. The constructor ignores its adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.component.LayoutImageView;

final class CommentViewHolder2
{

	CommentViewHolder2(DetailCommentAdapter adapter)
	{
	}

	LayoutImageView imageGrid;
	TextView nameView;
	ImageView levelIcon;
	TextView timeView;
	TextView contentView;
	ImageView avatarView;
	ImageView replyIcon;
	TextView deleteView;
}
