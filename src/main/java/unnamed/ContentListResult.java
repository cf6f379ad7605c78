package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a content list: its status, the number of pages, and its feed or forum rows.
 */
public final class ContentListResult implements Serializable {
	public LoadResult result;
	public int pageCount;
	public ArrayList feedItems = new ArrayList();
	public ArrayList forumItems = new ArrayList();

	public ContentListResult(XmlNode node) {
		result = new LoadResult(node.getNode("StatusInfo"));
		pageCount = node.getInt("PageCount");
		for (XmlNode row : node.getList("Feeds")) {
			feedItems.add(new FeedItem(row));
		}
		for (XmlNode row : node.getList("Forums")) {
			forumItems.add(new ForumItem(row));
		}
	}
}
