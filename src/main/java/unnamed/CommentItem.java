/*
 * Reads one comment out of an XmlNode into public fields in its constructor. The images list gets
 * the text of each Images row, in row order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One comment: its author, text, time, pictures, the comment it replies to, and whether the user
 * may delete it.
 */
public final class CommentItem implements Serializable {
	public long commentId;
	public long parentId;
	public long userId;
	public long homepageUid;
	public String userName;
	public String avatarUrl;
	public String content;
	public String time;
	public int level;
	public int sourceType;
	public int likeCount;
	public boolean deletable;
	/**
	 * Created at the field so the constructor only has to append to it.
	 */
	public ArrayList images = new ArrayList();

	public CommentItem(XmlNode node) {
		commentId = node.getLong("CommentId");
		parentId = node.getLong("ParentId");
		userId = node.getLong("UserId");
		homepageUid = node.getLong("HomepageUid");
		userName = node.getText("UserName");
		avatarUrl = node.getText("AvatarUrl");
		content = node.getText("Content");
		time = node.getText("Time");
		level = node.getInt("Level");
		sourceType = node.getInt("SourceType");
		likeCount = node.getInt("LikeCount");
		deletable = node.getBoolean("Deletable");
		for (XmlNode row : node.getList("Images")) {
			// Only each row's text is kept, so the raw list holds Strings rather than nodes.
			images.add(row.text);
		}
	}
}
