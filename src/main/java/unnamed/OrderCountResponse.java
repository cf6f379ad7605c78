package unnamed;

/**
 * The member centre's order counts (wsordernumber): how many of the user's orders wait for
 * payment, shipping, receipt or a review, and how many are refunds.
 */
public final class OrderCountResponse {
	public LoadResult result;
	public int waitPayCount;
	public int waitShipCount;
	public int waitReceiveCount;
	public int waitCommentCount;
	public int refundCount;

	public OrderCountResponse(XmlNode node) {
		result = new LoadResult(node.getNode("StatusInfo"));
		waitPayCount = node.getInt("WaitPayCount");
		waitShipCount = node.getInt("WaitShipCount");
		waitReceiveCount = node.getInt("WaitReceiveCount");
		waitCommentCount = node.getInt("WaitCommentCount");
		refundCount = node.getInt("RefundCount");
	}
}
