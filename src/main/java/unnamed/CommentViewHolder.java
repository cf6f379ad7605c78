/*
 * Holds the views of one row in the comment list so they are looked up once. The fields are
 * package-private and the constructor assigns none of them, so the code building the row must fill
 * each one.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.component.LayoutImageView;
import cn.zhui.client3641196.view.WeShopCommentListView;

//评论列表项视图
public final class CommentViewHolder {
    //头像
    ImageView avatarView;

    //姓名
    TextView nameView;

    //认证图标
    ImageView badgeView;

    //时间
    TextView timeView;

    //内容
    TextView contentView;

    TextView deleteView;

    //点赞数
    TextView likeCountView;

    //图片lv
    LayoutImageView imageGrid;

    //回复图标
    ImageView replyIcon;

    //点赞容器
    LinearLayout likeContainer;

    CommentViewHolder(WeShopCommentListView listView) {}
}
