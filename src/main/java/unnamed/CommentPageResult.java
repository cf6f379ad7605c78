package unnamed;

import java.util.ArrayList;

/**
 * A page of a shop's or an item's comments (CommentItem rows under Items) and where it stands.
 */
public final class CommentPageResult {
	public LoadResult status;
	public PageInfo pageInfo;
	public ArrayList items = new ArrayList();

	public CommentPageResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		pageInfo = new PageInfo(node.getNode("PageInfo"));
		for (XmlNode row : node.getList("Items")) {
			items.add(new CommentItem(row));
		}
	}
}
