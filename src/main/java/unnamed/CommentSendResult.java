package unnamed;

/**
 * The reply to a posted comment: its status and the comment as the server stored it.
 */
public final class CommentSendResult {
	public LoadResult status;
	public CommentItem comment;

	public CommentSendResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		comment = new CommentItem(node.getNode("Comment"));
	}
}
