package unnamed;

/**
 * The reply to a posted comment: its status and the comment as the server stored it.
 */
public final class ShopItem2 {
	public LoadResult status;
	public CommentItem comment;

	public ShopItem2(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		comment = new CommentItem(node.getNode("Comment"));
	}
}
