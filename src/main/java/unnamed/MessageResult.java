package unnamed;

/**
 * The reply to sending a message (WsMsgAdd): the stored message with its time.
 */
public final class MessageResult {
	public LoadResult status;
	public MessageItem data;

	public MessageResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		data = new MessageItem(node.getNode("Data"));
	}
}
