package unnamed;

/**
 * The reply of adding a receiver: its status and the new receiver's id.
 */
public final class ReceiverUpdateResult {
	public LoadResult status;
	public int receiverId;

	public ReceiverUpdateResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		receiverId = node.getInt("ReceiverId");
	}
}
